/*
 * Feeds a banner carousel with one full-size ImageView per page: onCreateHolder builds the view,
 * and onBindView fills it from each item's drawable resource id.
 */
package com.sydevo.stitching.imageStitching.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydevo.stitching.imageStitching.entity.DataBean;
import com.sydevo.stitching.imageStitching.view.ImageHolder;

import java.util.List;

public class BannerImageAdapter extends com.youth.banner.adapter.BannerAdapter<DataBean, ImageHolder> {

    public BannerImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }


    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_INSIDE shrinks a large picture to fit the page without cropping and leaves a
        // smaller one at its own size.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new ImageHolder(imageView);
    }
}
