package com.sydevo.stitching.imageStitching.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.a;

import com.sydevo.stitching.imageStitching.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LjActivity_ViewBinding implements Unbinder {
  public LjActivity_ViewBinding(LjActivity target, View view) {
    target.topBar = a.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }
}
