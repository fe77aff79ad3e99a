/*
 * Base for activities: onCreate sets up the status bar, records the activity as context, and plays
 * the push-in transition. It then calls beforeSetContentView, setContentView with getLayoutId,
 * ButterKnife binding and initViews, in that order. finish plays the back transition, and
 * onDestroy cancels any open tip or loading dialog.
 */
package com.sydevo.stitching.imageStitching.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sydevo.stitching.imageStitching.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * activity基类
 * 默认沉浸式
 */

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {

    protected Context context;
    protected Activity activity;

    /**
     * Two dialog slots that onDestroy cancels and clears when they are set.
     */
    private QMUITipDialog tipDialog, loadingDialog;


    @Override
    public void finish() {
        super.finish();
        // Placed right after super.finish() so that the back animation replaces the default exit
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses return false from isImmersive() to take the setStatusBarLightMode branch instead.
        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContentView();
        setContentView(getLayoutId());

        // Binding has to come after setContentView so the annotated views resolve against the
        // inflated layout before initViews uses them.
        ButterKnife.bind(this);

        initViews();
    }

    public boolean isImmersive() {
        return true;
    }

    protected void beforeSetContentView() {

    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
