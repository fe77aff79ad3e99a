package com.sydevo.stitching.imageStitching.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sydevo.stitching.imageStitching.R;
import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.e_2;

import f.d.a.p.l;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAdActivity extends b {

    protected boolean pendingAdClose = false;
    protected boolean pendingAdDialogClose = false;

    protected Context context;
    protected Activity activity;
    private e_2 loadingDialog;
    private e_2 dialog;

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
        pendingAdDialogClose = true;
        AdLoader.getInstance()
                .setActivity(this.activity)
                .showDialogAd();
    }

    public void showMessageDialog(String msg) {
        dialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(msg);
        dialog = builder.a();
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        if (isImmersive()) {
            l.m(this);
        } else {
            l.l(this);
        }

        context = this;
        activity = this;

        // 启动动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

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

    protected boolean isImmersive() {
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
