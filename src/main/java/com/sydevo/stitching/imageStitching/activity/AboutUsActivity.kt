/*
 * Builds the about screen: a titled top bar whose back button acts like the system back key, the
 * launcher icon drawn with rounded corners, and a version label.
 */
package com.sydevo.stitching.imageStitching.activity

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class AboutUsActivity:BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("关于我们")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        // Glide's RoundedCorners radius is in pixels, so the 15 px corners look smaller on denser
        // screens.
        Glide.with(this)
                .load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                .into(findViewById<ImageView>(R.id.iv_app_icon))
        // The version is a literal and is not read from the package, so the label always reads
        // V1.1.
        findViewById<TextView>(R.id.tv_app_version).text = "V" + "1.1"

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
