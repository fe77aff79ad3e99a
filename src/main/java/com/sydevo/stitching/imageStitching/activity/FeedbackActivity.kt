/*
 * Shows a feedback form whose submit button only thanks the user with a long toast and closes the
 * screen; nothing typed is read or sent by this code.
 */
package com.sydevo.stitching.imageStitching.activity

import android.widget.TextView
import android.widget.Toast
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class FeedbackActivity:BaseActivity() {
    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("给点意见")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener{
            Toast.makeText(this,"谢谢您的宝贵意见~", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }
}
