package com.sydevo.stitching.imageStitching.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevo.stitching.imageStitching.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class HomeitemFragment_ViewBinding implements Unbinder {

    /**
     * Writes straight into the target's fields, which is why banner and indicator are not private
     * in HomeitemFragment.
     */
    public HomeitemFragment_ViewBinding(HomeitemFragment target, View source) {
        target.banner = Utils.c(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.c(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);

    }
}
