/*
 * Editor screen for one picture passed as the "picturePath" intent extra: it decodes the bitmap on
 * a worker thread, shows it in a BeautifyImageView with painting and crop switched off, and saves
 * the view's image from the right top-bar button. Unlike JqActivity it hosts no fragment and
 * applies no crop or transform before saving.
 */
package com.sydevo.stitching.imageStitching.activity

import android.widget.Toast
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.ads.BaseAdActivity
import com.sydevo.stitching.imageStitching.util.GalleryNotifier
import com.sydevo.stitching.imageStitching.view.BeautifyImageView
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class PictureEditActivity : BaseAdActivity() {

    private object DismissOnCancel : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, i: Int) {
            dialog.dismiss()
        }
    }
    /**
     * Confirm exits through the base class; cancel only closes the dialog.
     */
    override fun showExitDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setMessage("确认退出图片编辑？")
        builder.addAction("取消", DismissOnCancel)
        builder.addAction("确定") { d,_->
            d.dismiss()
            super@PictureEditActivity.showExitDialog()
        }
        builder.show()
    }
    private lateinit var picturePath: String

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.mipmap.ic_picture_edit_back, R.id.top_bar_left_image).setOnClickListener {finish() }
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.mipmap.ic_picture_edit_save, R.id.top_bar_right_image).setOnClickListener {
            // The saved file is handed to GalleryNotifier so it shows up in the gallery, then the
            // screen closes.
            val file = findViewById<BeautifyImageView>(R.id.beautifyImageView).save()
            GalleryNotifier.notifyGallery(this,file)
            Toast.makeText(this,"保存成功！", Toast.LENGTH_LONG).show()
            finish()
        }


        val path = intent.getStringExtra("picturePath")
        // A null or empty path ends the screen before picturePath is assigned; the return skips
        // the load that would read it.
        if (path == null || path.isEmpty()) {
            finish()
            return
        }

        picturePath = path

        showMessageDialog("")

        // The decode runs off the main thread; dismissing the dialog and setting the image happen
        // back on it.
        Thread {
            val originMap = PhotoUtils.getBitmap(picturePath)
            runOnUiThread {
                dismissDialog()
                findViewById<BeautifyImageView>(R.id.beautifyImageView).setImage(originMap)
            }
        }.start()

        findViewById<BeautifyImageView>(R.id.beautifyImageView).isPaint(false)
        findViewById<BeautifyImageView>(R.id.beautifyImageView).isCrop(false)
        requestDialogAd()

    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_picture_edit
    }
}
