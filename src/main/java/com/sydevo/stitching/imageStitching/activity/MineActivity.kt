/*
 * Shows the user's menu screen: a vertical list of four icons, where the tapped position picks
 * which screen to open.
 */
package com.sydevo.stitching.imageStitching.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.adapter.MineAdapter
import com.sydevo.stitching.imageStitching.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

class MineActivity : BaseActivity() {

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("我的")
        // Icon order sets the positions matched in the click handler: 0 feedback, 1 privacy
        // policy, 2 about us, 3 user agreement; reordering one needs the other changed too.
        val datas = ArrayList<Int>()
        datas.add(R.mipmap.icon_set_feedback)
        datas.add(R.mipmap.icon_set_privacy_policy)
        datas.add(R.mipmap.icon_set_about_us)
        datas.add(R.mipmap.icon_set_user_agreement)

        val mineAdapter = MineAdapter(datas)
        mineAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    startActivity<FeedbackActivity>()
                }
                1 -> {
                    // The privacy policy and the user agreement share PrivacyActivity, told apart
                    // by the second argument, 0 here and 1 at position 3.
                    PrivacyActivity.launcher.launch(activity, 0)
                }
                2 -> {
                    startActivity<AboutUsActivity>()
                }
                3 -> {
                    PrivacyActivity.launcher.launch(activity, 1)
                }
                else -> {
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_mine).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.recycler_mine).adapter = mineAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }
}
