package com.sydevo.stitching.imageStitching.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.a;

import com.google.android.material.tabs.TabLayout;
import com.sydevo.stitching.imageStitching.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View view) {
    target.topBar = a.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tl_watermark = a.c(view, R.id.tl_watermark, "field 'tl_watermark'", TabLayout.class);
    target.pager_watermark = a.c(view, R.id.pager_watermark, "field 'pager_watermark'", QMUIViewPager.class);
    target.tpbj = a.c(view, R.id.tpbj, "field 'tpbj'", ImageView.class);
    target.bannerView = a.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
