package com.sydevo.stitching.imageStitching.activity

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.b
import com.bumptech.glide.load.p.d.y
import com.bumptech.glide.q.h_2
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.ResourceIds
import com.sydevo.stitching.imageStitching.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class AboutUsActivity:BaseActivity() {
    /**
     * The version label is built by string concatenation, which the lint check flags; this
     * annotation silences that warning.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        findViewById<QMUITopBarLayout>(ResourceIds.topbar).t("关于我们")
        findViewById<QMUITopBarLayout>(ResourceIds.topbar).o().setOnClickListener {
            onBackPressed()
        }
        b.u(this)
                .s(R.mipmap.ic_launcher)
                .a(h_2.g0(y(15)))
                .r0(findViewById<ImageView>(ResourceIds.iv_app_icon))
        // The shown version is fixed at "V1.1" and is not read from the package info.
        findViewById<TextView>(ResourceIds.tv_app_version).text = "V" + "1.1"

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
