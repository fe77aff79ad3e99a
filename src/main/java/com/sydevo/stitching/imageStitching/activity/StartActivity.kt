/*
 * Entry screen that gates the app on the privacy dialog and forwards to LauncherActivity, either
 * at once or after acceptance, closing itself once a path is taken.
 */
package com.sydevo.stitching.imageStitching.activity

import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.base.BaseActivity
import com.sydevo.stitching.imageStitching.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_start

    override fun initViews() {
        // When showPrivacy returns true, the dialog's buttons decide what happens, and declining
        // finishes without opening the launcher.
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }

                override fun onNegtiveClick() {
                    finish()
                }

            })) {
            startActivity<LauncherActivity>()
            finish()
        }
    }


}
