/*
 * Wires HomeitemFragment's banner and indicator fields to views found by id in the given root
 * view, and clears them again on unbind.
 */
package com.sydevo.stitching.imageStitching.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevo.stitching.imageStitching.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class HomeitemFragment_ViewBinding implements Unbinder {
    private HomeitemFragment target;

    /**
     * findRequiredViewAsType throws when the id is missing or the view has another type, so a
     * mismatched layout fails here at bind time rather than later on use.
     */
    public HomeitemFragment_ViewBinding(HomeitemFragment target, View source) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeitemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the null check and throws
        // instead of running twice.
        this.target = null;

        target.banner = null;
        target.indicator = null;
    }
}
