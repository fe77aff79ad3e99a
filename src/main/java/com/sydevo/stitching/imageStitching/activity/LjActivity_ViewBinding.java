/*
 * Butter Knife binding that assigns LjActivity's top bar from the inflated layout and clears it on
 * unbind; imageView is not bound here but looked up in LjActivity.init.
 */
package com.sydevo.stitching.imageStitching.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevo.stitching.imageStitching.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LjActivity_ViewBinding implements Unbinder {
  private LjActivity target;

  public LjActivity_ViewBinding(LjActivity target, View view) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LjActivity target = this.target;
    // A second unbind throws, since the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
