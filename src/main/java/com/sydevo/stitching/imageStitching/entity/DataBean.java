package com.sydevo.stitching.imageStitching.entity;

import com.sydevo.stitching.imageStitching.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图片
 */
public class DataBean {
    public int imageRes;

    public DataBean(int imageRes) {
        this.imageRes = imageRes;
    }

    private static List<DataBean> of(int... resIds) {
        List<DataBean> list = new ArrayList<>();
        for (int resId : resIds) {
            list.add(new DataBean(resId));
        }
        return list;
    }

    /**
     * 拼图
     */
    public static List<DataBean> getStitchData() {
        return of(R.drawable.banner_pt1, R.drawable.banner_pt2, R.drawable.banner_pt3);
    }

    /**
     * 调整
     */
    public static List<DataBean> getAdjustData() {
        return of(R.drawable.banner_tj1, R.drawable.banner_tj2, R.drawable.banner_tj3);
    }

    /**
     * 滤镜
     */
    public static List<DataBean> getFilterData() {
        return of(R.drawable.banner_lj1, R.drawable.banner_lj2, R.drawable.banner_lj3);
    }

    /**
     * 涂鸦
     */
    public static List<DataBean> getDoodleData() {
        return of(R.drawable.banner_ty1, R.drawable.banner_ty2, R.drawable.banner_ty3);
    }

    /**
     * 贴纸
     */
    public static List<DataBean> getStickerData() {
        return of(R.drawable.banner_tz1, R.drawable.banner_tz2, R.drawable.banner_tz3);
    }

    /**
     * 裁剪旋转
     */
    public static List<DataBean> getCropData() {
        return of(R.drawable.banner_jq1, R.drawable.banner_jq2, R.drawable.banner_jq3);
    }
}
