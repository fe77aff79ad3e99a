/*
 * Base for fragments: onCreateView inflates getLayoutId, binds the views with ButterKnife and
 * calls onViewInflated. onViewCreated then runs lazyLoad only once per fragment instance, and
 * onDestroy cancels any open tip or loading dialog.
 */
package com.sydevo.stitching.imageStitching.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * fragment基类
 */

public abstract class BaseFragment extends QMUIFragment {
    protected Context context;


    private QMUITipDialog tipDialog, loadingDialog;
    private boolean isFirstLoad = true;

    @Override
    protected View onCreateView() {
        context = getContext();
        // Inflating with a null parent means the layout attributes on the XML root are not applied
        // at this point.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);

        onViewInflated();

        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The flag belongs to the fragment instance, so a view that is recreated later does not
        // run lazyLoad again.
        if (isFirstLoad) {
            lazyLoad();
            isFirstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void onViewInflated() {

    }

    protected void lazyLoad() {


    }

    @Override
    public void onDestroy() {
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
