/*
 * Butter Knife binding for MainActivity: the constructor looks up the five annotated views in the
 * inflated layout by id and assigns them to the activity's fields, and unbind nulls the same five
 * fields. findRequiredViewAsType fails if an id is absent or its view has another type, so
 * dropping or retyping one of these views in the layout shows up when binding runs, not on first
 * use.
 */
package com.sydevo.stitching.imageStitching.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sydevo.stitching.imageStitching.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View view) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tl_watermark = Utils.findRequiredViewAsType(view, R.id.tl_watermark, "field 'tl_watermark'", TabLayout.class);
    target.pager_watermark = Utils.findRequiredViewAsType(view, R.id.pager_watermark, "field 'pager_watermark'", QMUIViewPager.class);
    target.tpbj = Utils.findRequiredViewAsType(view, R.id.tpbj, "field 'tpbj'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped first, so the activity's
    // fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tl_watermark = null;
    target.pager_watermark = null;
    target.tpbj = null;
    target.bannerView = null;
  }
}
