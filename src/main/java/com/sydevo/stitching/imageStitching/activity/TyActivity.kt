/*
 * Doodle editing screen that loads the image path from the intent into beautifyImageView, puts the
 * view in paint mode and hosts a PaintFragment in fl_picture_edit. The fragment drives the image
 * through the public methods setEraserMode, updatePaint and confirmPaint. The save button writes
 * the image, notifies the gallery of the returned path and closes the screen. Leaving through
 * showExitDialog asks for confirmation before the base behaviour runs.
 */
package com.sydevo.stitching.imageStitching.activity

import android.view.View
import android.widget.Toast
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.ads.BaseAdActivity
import com.sydevo.stitching.imageStitching.base.BaseFragment
import com.sydevo.stitching.imageStitching.fragment.PaintFragment
import com.sydevo.stitching.imageStitching.util.GalleryNotifier
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_ty.*

/**
 * 涂鸦子模块
 */
class TyActivity :BaseAdActivity() {


    // Fragment currently visible in fl_picture_edit; showFragment hides it when a different one is
    // shown.
    private var currentFragment: BaseFragment? = null
    private var paintFragment: PaintFragment? = null


    // Adds the fragment on first use and only shows it on later calls, so a repeat call adds no
    // second copy; the container becomes visible 100 ms after the commit.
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
        fl_picture_edit.postDelayed({ fl_picture_edit.visibility = View.VISIBLE },100)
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
        topBar.setTitle("涂鸦")
        topBar.addLeftImageButton(R.mipmap.ic_picture_edit_back, R.id.top_bar_left_image).setOnClickListener{
            finish()
        }
        topBar.addRightImageButton(R.mipmap.ic_picture_edit_save, R.id.top_bar_right_image).setOnClickListener{
            val path = beautifyImageView.save()
            GalleryNotifier.notifyGallery(this, path)
            Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show()
            finish()
        }
        // An empty or missing path closes the screen before any editor state is set up.
        val picturePath = intent.getStringExtra("picturePath")
        if (picturePath.isNullOrEmpty()) {
            finish()
            return
        }
        showMessageDialog("")
        Thread(Runnable {
            runOnUiThread {
                dismissDialog()
                beautifyImageView.setImage(picturePath)
            }
        }).start()
        if (paintFragment == null) {
            paintFragment = PaintFragment()
        }
        showFragment(paintFragment!!)
        // Paint is on and crop is off, which is the mode the doodle fragment works in.
        beautifyImageView.isPaint(true)
        beautifyImageView.isCrop(false)
        requestDialogAd()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_ty
    }

    /**
     * 设置橡皮擦模式
     */
    fun setEraserMode(isEraserMode:Boolean) {
        beautifyImageView.setEraser(isEraserMode)
    }

    // Paint mode stays off after this, since nothing in this class turns it back on after init.
    fun confirmPaint() {
        beautifyImageView.surePaint()
        beautifyImageView.isPaint(false)

    }

    fun updatePaint(color:Int, size:Float) {
        beautifyImageView.updatePaintView(color, size)
    }
}
