/*
 * Shows a banner carousel whose images depend on an integer type given at creation. newInstance
 * stores the type in the fragment arguments; lazyLoad, an override from BaseFragment, reads it
 * back, picks the matching DataBean list and hands it to a BannerImageAdapter, then styles the
 * banner and attaches the indicator that ButterKnife bound.
 */
package com.sydevo.stitching.imageStitching.fragment;

import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;

import com.sydevo.stitching.imageStitching.R;
import com.sydevo.stitching.imageStitching.adapter.BannerImageAdapter;
import com.sydevo.stitching.imageStitching.base.BaseFragment;
import com.sydevo.stitching.imageStitching.entity.DataBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeitemFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homeitem;
    }

    /**
     * Use this factory rather than the constructor: lazyLoad calls getArguments().getInt("type")
     * and needs the Bundle set here.
     */
    public static HomeitemFragment newInstance(int type) {
        HomeitemFragment homeitemFragment = new HomeitemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        homeitemFragment.setArguments(bundle);
        return homeitemFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Types 1 to 6 select a data list; any other value leaves the empty ArrayList, so the
        // adapter is given no images.
        int type = getArguments().getInt("type");
        List<DataBean> images = new ArrayList<>();
        switch (type) {
            case 1:
                images = DataBean.getStitchData();
                break;
            case 2:
                images = DataBean.getAdjustData();
                break;
            case 3:
                images = DataBean.getFilterData();
                break;
            case 4:
                images = DataBean.getDoodleData();
                break;
            case 5:
                images = DataBean.getStickerData();
                break;
            case 6:
                images = DataBean.getCropData();
            default:
                break;
        }

        //图片加载
        banner.setAdapter(new BannerImageAdapter(images));
        // The setBannerRound call is made only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setBannerRound(com.youth.banner.util.BannerUtils.dp2px(5));
        }
        banner.setIndicator(indicator);
        // Indicator gaps are 10 dp and banner corners 5 dp, both converted to pixels with
        // BannerUtils.dp2px.
        banner.setIndicatorSpace(com.youth.banner.util.BannerUtils.dp2px(10));
        banner.setIndicatorSelectedColorRes(R.color.black);
        banner.setIndicatorNormalColorRes(R.color.theme_bg);

    }
}
