/*
 * Crop-and-rotate editor for one picture whose path arrives as the "picturePath" intent extra.
 * init wires the top bar, decodes the bitmap on a worker thread into the BeautifyImageView, and
 * shows a CropFragment in the container below it. Rotation and flip state build up in fields and
 * is reapplied to a freshly decoded original on each applyTransform call. Saving commits the crop
 * first, then writes the view's image and tells the gallery about the file.
 */
package com.sydevo.stitching.imageStitching.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.ads.BaseAdActivity
import com.sydevo.stitching.imageStitching.base.BaseFragment
import com.sydevo.stitching.imageStitching.fragment.CropFragment
import com.sydevo.stitching.imageStitching.util.ColorFilterUtils
import com.sydevo.stitching.imageStitching.util.GalleryNotifier
import com.sydevo.stitching.imageStitching.view.BeautifyImageView
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.yyx.beautifylib.view.CropImageView

class JqActivity : BaseAdActivity() {


    private object DismissOnCancel : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, i: Int) {
            dialog.dismiss()
        }
    }
    /**
     * Asks before leaving; cancel only dismisses the dialog, while confirm falls through to the
     * base class's exit behaviour.
     */
    override fun showExitDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setMessage("确认退出图片编辑？")
        builder.addAction("取消", DismissOnCancel)
        builder.addAction("确定") { d,_->
            d.dismiss()
            super@JqActivity.showExitDialog()
        }
        builder.show()
    }
    private var currentFragment: BaseFragment? = null
    private var editFragment: CropFragment? = null
    private lateinit var picturePath: String
    private var rotation = 0
    private var flipVertical = false
    private var flipHorizontal = false

    /**
     * Adds the fragment on first use and only shows it afterwards, hiding the previous current
     * fragment so just one is visible; the container becomes visible 100 ms after the commit.
     */
    private fun showFragment(fragment: BaseFragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(R.id.fl_picture_edit, fragment)
        }
        if (currentFragment != null && currentFragment != fragment) {
            fragmentTransaction.hide(currentFragment!!)
        }
        currentFragment = fragment

        fragmentTransaction.commit()
        findViewById<FrameLayout>(R.id.fl_picture_edit).postDelayed({ findViewById<FrameLayout>(R.id.fl_picture_edit).visibility = View.VISIBLE }, 100)

    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("裁剪旋转")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftImageButton(R.mipmap.ic_picture_edit_back, R.id.top_bar_left_image).setOnClickListener {finish() }
        // applyCrop runs before save so the cropped result, not the full image, is written.
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.mipmap.ic_picture_edit_save, R.id.top_bar_right_image).setOnClickListener {
            applyCrop()
            val file = findViewById<BeautifyImageView>(R.id.beautifyImageView).save()
            GalleryNotifier.notifyGallery(this,file)
            Toast.makeText(this,"保存成功！", Toast.LENGTH_LONG).show()
            finish()
        }


        // A missing or empty path closes the screen, and the return stops the rest of setup, so
        // picturePath is not read unassigned here.
        val path = intent.getStringExtra("picturePath")
        if (path == null || path.isEmpty()) {
            finish()
            return
        }

        picturePath = path

        showMessageDialog("")

        // Decoding runs off the main thread; the view is only touched inside runOnUiThread.
        Thread {
            val originMap = PhotoUtils.getBitmap(picturePath)
            runOnUiThread {
                dismissDialog()
                findViewById<BeautifyImageView>(R.id.beautifyImageView).setImage(ColorFilterUtils.prepareBitmap(this, originMap, true, true))
                findViewById<BeautifyImageView>(R.id.beautifyImageView).setImage(ColorFilterUtils.prepareBitmap(this, originMap, false, false))
            }
        }.start()


        if (editFragment == null) {
            editFragment = CropFragment()
        }
        showFragment(editFragment!!)
        findViewById<BeautifyImageView>(R.id.beautifyImageView).isPaint(false)
        findViewById<BeautifyImageView>(R.id.beautifyImageView).isCrop(false)
        requestDialogAd()

    }


     /**
      * Switches crop back on before cropping, whatever state applyTransform left it in.
      */
     fun applyCrop() {
        findViewById<BeautifyImageView>(R.id.beautifyImageView).isCrop(true)
         prepareCrop()
        findViewById<BeautifyImageView>(R.id.beautifyImageView).crop()
    }

    /**
     * Enables crop and sets its shape; a later applyTransform switches crop off again.
     */
    fun setCropMode(model: CropImageView.CropMode) {

        findViewById<BeautifyImageView>(R.id.beautifyImageView).isCrop(true)
        findViewById<BeautifyImageView>(R.id.beautifyImageView).setCropMode(model)
    }

    fun prepareCrop() {
        // Nothing needs to be prepared before cropping.
    }


    /**
     * Type 1 adds 90 degrees, 2 subtracts 90, 3 and 4 toggle the vertical and horizontal flips;
     * other values change nothing but still redraw. The angle is not wrapped: two type-1 calls
     * then one type-2 leave 90, four type-1 calls leave 360.
     */
    fun applyTransform(type: Int) {

        findViewById<BeautifyImageView>(R.id.beautifyImageView).isCrop(false)
        when (type) {

            1 -> rotation += 90
            2 -> rotation -= 90
            3 -> flipVertical = !flipVertical
            4 -> flipHorizontal = !flipHorizontal
        }

        // Each call starts from the original file, so all stored transforms are applied at once
        // rather than stacking on the last output; this decode runs on the calling thread.
        val bitmap = PhotoUtils.getBitmap(picturePath)

        findViewById<BeautifyImageView>(R.id.beautifyImageView).setImage(ColorFilterUtils.transformBitmap(this,
                bitmap, flipHorizontal, flipVertical, rotation))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_jq
    }
}
