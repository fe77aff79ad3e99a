/*
 * Sticker editing screen that takes the image path from the intent and shows it in
 * beautifyImageView with paint and crop off. It hosts a StickerFragment in fl_picture_edit, which
 * adds stickers through addSticker. Saving locks the stickers, writes the image, notifies the
 * gallery of the returned path and closes the screen. Exiting through showExitDialog asks for
 * confirmation before the base behaviour runs.
 */
package com.sydevo.stitching.imageStitching.activity

import android.view.View
import android.widget.Toast
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.ads.BaseAdActivity
import com.sydevo.stitching.imageStitching.base.BaseFragment
import com.sydevo.stitching.imageStitching.fragment.StickerFragment
import com.sydevo.stitching.imageStitching.util.GalleryNotifier
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_tz.*

/**
 * 贴纸子模块
 */
class TzActivity : BaseAdActivity() {


    private var currentFragment: BaseFragment? = null
    private var stickerFragment: StickerFragment? = null
    // Set in init only after the path has been checked as non-empty, and read by the loader
    // thread.
    private lateinit var picturePath: String

    // Adds the fragment the first time and only shows it on later calls, hiding the previously
    // current one; the container becomes visible 100 ms later.
    private fun showFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_picture_edit, fragment)
        }
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = fragment
        transaction.commit()
        fl_picture_edit.postDelayed({ fl_picture_edit.visibility = View.VISIBLE }, 100)
    }


    override fun showExitDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setMessage("确认退出图片编辑？")
        builder.addAction("取消") { dialog, index -> dialog.dismiss() }
        builder.addAction("确定") { dialog, index ->
            dialog.dismiss()
            super.showExitDialog()
        }
        builder.show()
    }

    override fun init() {
        topBar.setTitle("贴纸")
        topBar.addLeftImageButton(R.mipmap.ic_picture_edit_back, R.id.top_bar_left_image).setOnClickListener {
            finish()
        }
        topBar.addRightImageButton(R.mipmap.ic_picture_edit_save, R.id.top_bar_right_image).setOnClickListener {
            // Stickers are locked before save() is called, so the locked state is the one that
            // gets saved.
            beautifyImageView.stickerLocked(true)
            val path = beautifyImageView.save()
            GalleryNotifier.notifyGallery(this, path)
            Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show()
            finish()

        }
        val picturePath = intent.getStringExtra("picturePath")
        if (picturePath.isNullOrEmpty()) {
            finish()
            return
        }
        this.picturePath = picturePath
        showMessageDialog("")
        // PhotoUtils.getBitmap runs on this worker thread, and the image view is touched only back
        // on the UI thread, where the message dialog is also dismissed.
        Thread(Runnable {
            PhotoUtils.getBitmap(this.picturePath)
            runOnUiThread {
                dismissDialog()
                beautifyImageView.setImage(picturePath)
            }
        }).start()
        if (stickerFragment == null) {
            stickerFragment = StickerFragment()
        }
        showFragment(stickerFragment!!)
        beautifyImageView.isPaint(false)
        beautifyImageView.isCrop(false)
        requestDialogAd()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tz
    }

    fun addSticker(id: Int) {
        beautifyImageView.addSticker(id)
    }
}
