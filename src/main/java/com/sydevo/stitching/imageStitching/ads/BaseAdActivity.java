/*
 * Base screen that ties ad events to the activity lifecycle. It registers with EventBus in
 * onCreate, unregisters in onDestroy, and turns ad close events into calls to onPendingAdClose or
 * onPendingAdDialogClose. Events reach every registered screen, so a pending flag marks the screen
 * that is waiting. The flag is cleared before its hook runs, so each request triggers the hook at
 * most once. Subclasses supply the layout and init.
 */
package com.sydevo.stitching.imageStitching.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sydevo.stitching.imageStitching.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAdActivity extends QMUIActivity {

    protected boolean pendingAdClose = false;
    protected boolean pendingAdDialogClose = false;

    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog dialog;

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (pendingAdClose) {
            pendingAdClose = false;
            onPendingAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (pendingAdDialogClose) {
            pendingAdDialogClose = false;
            onPendingAdDialogClose();
        }
    }

    protected void onPendingAdClose() {
    }

    protected void onPendingAdDialogClose() {
    }

    protected void requestDialogAd() {
        // The flag is set before showDialogAd because the close event can be posted during that
        // call. EventBus delivers MAIN-mode events immediately when they are posted from the main
        // thread, so a flag set afterwards would miss the event.
        pendingAdDialogClose = true;
        AdLoader.getInstance()
                .setActivity(this.activity)
                .showDialogAd();
    }

    /**
     * Dismisses any earlier tip first, so only the newest message dialog is held in the field and
     * shown.
     */
    public void showMessageDialog(String msg) {
        dismissDialog();
        dialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected void showExitDialog() {
        finish();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        context = this;
        activity = this;

        // 启动动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // The layout must be set before ButterKnife.bind, which looks up views in it. beforeInit
        // and init run last, once the views are bound.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        beforeInit();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public boolean isImmersive() {
        return true;
    }

    protected void beforeInit() {
    }

    /**
     * 布局ID
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化
     */
    protected abstract void init();
}
