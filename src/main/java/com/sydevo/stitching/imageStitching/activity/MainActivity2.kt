/*
 * Home screen with six tabbed pages, one HomeitemFragment per editing feature numbered 1 to 6 in
 * tab order, and a top-bar button that opens MineActivity. setupPager builds the pager adapter
 * from fragments and titles, links the TabLayout to the pager and keeps every page loaded.
 */
package com.sydevo.stitching.imageStitching.activity

import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.sydevo.stitching.imageStitching.R
import com.sydevo.stitching.imageStitching.adapter.FragmentPageAdapter
import com.sydevo.stitching.imageStitching.base.BaseActivity
import com.sydevo.stitching.imageStitching.fragment.HomeitemFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import org.jetbrains.anko.startActivity

class MainActivity2 : BaseActivity() {

    private var pages: List<HomeitemFragment> = ArrayList()

    private fun setupPager() {
        // Titles pair with fragments by index, so both lists must keep the same length and order.
        val titles = arrayListOf("拼图", "调整", "滤镜", "涂鸦", "贴纸", "裁剪旋转")

        pages = arrayListOf(
                HomeitemFragment.newInstance(1),
                HomeitemFragment.newInstance(2),
                HomeitemFragment.newInstance(3),
                HomeitemFragment.newInstance(4),
                HomeitemFragment.newInstance(5),
                HomeitemFragment.newInstance(6))

        // The adapter gets its own six instances, numbered as in pages.
        val adapter = FragmentPageAdapter(supportFragmentManager,
                arrayListOf(
                        HomeitemFragment.newInstance(1),
                        HomeitemFragment.newInstance(2),
                        HomeitemFragment.newInstance(3),
                        HomeitemFragment.newInstance(4),
                        HomeitemFragment.newInstance(5),
                        HomeitemFragment.newInstance(6)), titles)

        findViewById<QMUIViewPager>(R.id.pager_watermark).adapter = adapter
        findViewById<TabLayout>(R.id.tl_watermark).setupWithViewPager(findViewById(R.id.pager_watermark))
        // pages is read only for its size, 6, which keeps all six pages alive because ViewPager
        // retains that many on each side of the current one.
        findViewById<QMUIViewPager>(R.id.pager_watermark).offscreenPageLimit = pages.size
        findViewById<TabLayout>(R.id.tl_watermark).addOnTabSelectedListener(TabSelectedListener())

        findViewById<ImageView>(R.id.tpbj).setOnClickListener(NoOpClickListener)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        // Fade animations replace the default transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        initView()
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("图片制作")
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.mipmap.mine_ico, R.id.mime).setOnClickListener {
            startActivity<MineActivity>()
        }
    }



    private fun initView() {
        setupPager()
    }


    // Clicks on the image are consumed without any action.
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    // Tab changes need no extra handling; the pager follows the tabs itself.
    private class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
