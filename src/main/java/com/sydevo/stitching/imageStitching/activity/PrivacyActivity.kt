/*
 * Shows one of three bundled HTML documents in a WebView, chosen by an integer "type" extra, and
 * after each page loads it calls JavaScript functions defined by that page to put the app's
 * display strings into it. launch() is the entry point that packs the extra into the intent.
 */
package com.sydevo.stitching.imageStitching.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy.*
import org.jetbrains.anko.startActivity

class PrivacyActivity : BaseActivity() {
    companion object launcher {
        @JvmStatic
        fun launch(context: Context?, type: Int) {
            // A null context makes launch do nothing.
            context ?: return
            context.startActivity<PrivacyActivity>("type" to type)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy
    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        // A missing extra defaults to 0, so the privacy policy is the fallback document.
        val type = intent.getIntExtra("type", 0)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // These calls run in onPageFinished because the page's functions exist only after
                // its HTML has loaded.
                webView.evaluateJavascript("setCompany('${getString(R.string.companyname)}')") { }
                webView.evaluateJavascript("textModify('${getString(R.string.app_name)}')") { }
                webView.evaluateJavascript("setQQ('service@mail.example')") { }
            }
        }
        // 0 selects the privacy policy and 2 the purchase notice; any other value, such as 1,
        // selects the user agreement.
        when(type) {
            0 -> {
                topBar.setTitle("隐私政策")
                webView.loadUrl("file:///android_asset/privacy_policy.html")
            }
            2 -> {
                topBar.setTitle("购买须知")
                webView.loadUrl("file:///android_asset/vip.html")
            }
            else -> {
               topBar.setTitle("用户协议")
                webView.loadUrl("file:///android_asset/user_agreement.html")

            }
        }
    }
}
