package com.sydevo.stitching.imageStitching.activity

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.widget.SeekBar
import android.widget.Toast
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.ads.BaseAdActivity
import com.sydevo.stitching.imageStitching.util.ColorFilterUtils
import com.sydevo.stitching.imageStitching.util.GalleryNotifier
import com.sydevo.stitching.imageStitching.view.BeautifyImageView
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * 调整子模块: brightness, contrast and saturation, each bar's mid-point (100) leaving the picture
 * unchanged.
 */
class EnhanceActivity : BaseAdActivity() {

    private object DismissOnCancel : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    override fun showExitDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setMessage("确认退出图片编辑？")
        builder.addAction("取消", DismissOnCancel)
        builder.addAction("确定") { d, _ ->
            d.dismiss()
            super@EnhanceActivity.showExitDialog()
        }
        builder.show()
    }

    private lateinit var picturePath: String
    // The decoded picture; every change is applied to it afresh, so adjustments never stack.
    private var originMap: Bitmap? = null

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            applyAdjust()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("调整")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.mipmap.ic_picture_edit_back, R.id.top_bar_left_image).setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.mipmap.ic_picture_edit_save, R.id.top_bar_right_image).setOnClickListener {
            val file = findViewById<BeautifyImageView>(R.id.beautifyImageView).save()
            GalleryNotifier.notifyGallery(this, file)
            Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show()
            finish()
        }

        val path = intent.getStringExtra("picturePath")
        // Without a path the screen closes before the lateinit picturePath is set.
        if (path == null || path.isEmpty()) {
            finish()
            return
        }

        picturePath = path

        showMessageDialog("")

        // Decoded off the main thread; the dialog and the view are only touched on the UI thread.
        Thread {
            val bitmap = PhotoUtils.getBitmap(picturePath)
            runOnUiThread {
                dismissDialog()
                originMap = bitmap
                findViewById<BeautifyImageView>(R.id.beautifyImageView).setImage(bitmap)
            }
        }.start()

        findViewById<SeekBar>(R.id.sb_brightness).setOnSeekBarChangeListener(seekBarListener)
        findViewById<SeekBar>(R.id.sb_contrast).setOnSeekBarChangeListener(seekBarListener)
        findViewById<SeekBar>(R.id.sb_saturation).setOnSeekBarChangeListener(seekBarListener)
        findViewById<BeautifyImageView>(R.id.beautifyImageView).isPaint(false)
        findViewById<BeautifyImageView>(R.id.beautifyImageView).isCrop(false)
        requestDialogAd()
    }

    /**
     * Saturation first, then contrast around 128, then the brightness offset.
     */
    private fun applyAdjust() {
        val bitmap = originMap ?: return
        val brightness = findViewById<SeekBar>(R.id.sb_brightness).progress - 100f
        val contrast = findViewById<SeekBar>(R.id.sb_contrast).progress / 100f
        val saturation = findViewById<SeekBar>(R.id.sb_saturation).progress / 100f

        val matrix = ColorMatrix()
        matrix.setSaturation(saturation)
        val offset = 128 * (1 - contrast)
        matrix.postConcat(ColorMatrix(floatArrayOf(
                contrast, 0f, 0f, 0f, offset,
                0f, contrast, 0f, 0f, offset,
                0f, 0f, contrast, 0f, offset,
                0f, 0f, 0f, 1f, 0f)))
        matrix.postConcat(ColorMatrix(floatArrayOf(
                1f, 0f, 0f, 0f, brightness,
                0f, 1f, 0f, 0f, brightness,
                0f, 0f, 1f, 0f, brightness,
                0f, 0f, 0f, 1f, 0f)))
        findViewById<BeautifyImageView>(R.id.beautifyImageView).setImage(ColorFilterUtils.applyColorMatrix(bitmap, matrix.array))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_enhance
    }
}
