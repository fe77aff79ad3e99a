/*
 * Builds the list of filter choices shown to the user and applies a chosen filter to a
 * GPUImageView. Each FilterModel pairs a label and a preview icon with an ImageFilterTools filter
 * type, and applyFilter turns that type into a filter object. The first entry carries a null type,
 * which applyFilter maps to a plain GPUImageFilter so the image shows without any effect.
 */
package com.sydevo.stitching.imageStitching.util;

import android.content.Context;

import com.sydevo.stitching.imageStitching.R;
import com.sydevo.stitching.imageStitching.entity.FilterModel;
import com.muzhi.camerasdk.library.filter.GPUImageFilter;
import com.muzhi.camerasdk.library.filter.GPUImageView;
import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;

import java.util.ArrayList;

public class FilterHelper {


    /**
     * Each call builds a new filter object, even for a type that was applied before, and hands it
     * to the view.
     */
    public static void applyFilter(Context context, ImageFilterTools.FilterType filterType, GPUImageView imageView) {
        GPUImageFilter filter;
        if (filterType == null) {
            filter = new GPUImageFilter();
        } else {
            filter = ImageFilterTools.createFilterForType(context, filterType);
        }
        // Also runs for the null type, so choosing the original-image entry resets the view to the
        // plain filter.
        imageView.setFilter(filter);

    }


    /**
     * Builds a new list of 18 entries on every call, in display order. Index 0 is the
     * original-image entry with no filter type, and each of the other entries names one preset
     * type.
     */
    public static ArrayList<FilterModel> createFilterModels() {

        ArrayList<FilterModel> filterModels = new ArrayList<>();

        filterModels.add(new FilterModel("原图", R.drawable.camerasdk_filter_normal, null));//原图
        filterModels.add(new FilterModel("黑白", R.drawable.camerasdk_filter_inkwell, ImageFilterTools.FilterType.I_INKWELL));//黑白
        filterModels.add(new FilterModel("回忆", R.drawable.camerasdk_filter_lord_kelvin, ImageFilterTools.FilterType.I_LORDKELVIN));//回忆
        filterModels.add(new FilterModel("摩登", R.drawable.camerasdk_filter_sutro, ImageFilterTools.FilterType.I_SUTRO));//摩登
        filterModels.add(new FilterModel("淡雅", R.drawable.camerasdk_filter_brannan, ImageFilterTools.FilterType.I_BRANNAN));//淡雅
        filterModels.add(new FilterModel("胶片", R.drawable.camerasdk_filter_hudson, ImageFilterTools.FilterType.I_HUDSON));//胶片
        filterModels.add(new FilterModel("优格", R.drawable.camerasdk_filter_hefe, ImageFilterTools.FilterType.I_HEFE));//优格
        filterModels.add(new FilterModel("流年", R.drawable.camerasdk_filter_amaro, ImageFilterTools.FilterType.I_AMARO));//流年
        filterModels.add(new FilterModel("日系", R.drawable.camerasdk_filter_walden, ImageFilterTools.FilterType.I_WALDEN));//日系
        filterModels.add(new FilterModel("森系", R.drawable.camerasdk_filter_rise, ImageFilterTools.FilterType.I_RISE));//森系
        filterModels.add(new FilterModel("创新", R.drawable.camerasdk_filter_in1977, ImageFilterTools.FilterType.I_1977));//创新
        filterModels.add(new FilterModel("怡尚", R.drawable.camerasdk_filter_early_bird, ImageFilterTools.FilterType.I_EARLYBIRD));//怡尚
        filterModels.add(new FilterModel("个性", R.drawable.camerasdk_filter_lomo, ImageFilterTools.FilterType.I_LOMO));//个性
        filterModels.add(new FilterModel("不羁", R.drawable.camerasdk_filter_nashville, ImageFilterTools.FilterType.I_NASHVILLE));//不羁
        filterModels.add(new FilterModel("清新", R.drawable.camerasdk_filter_sierra, ImageFilterTools.FilterType.I_SIERRA));//清新
        filterModels.add(new FilterModel("绚丽", R.drawable.camerasdk_filter_toaster, ImageFilterTools.FilterType.I_TOASTER));//绚丽
        filterModels.add(new FilterModel("优雅", R.drawable.camerasdk_filter_valencia, ImageFilterTools.FilterType.I_VALENCIA));//优雅
        filterModels.add(new FilterModel("新潮", R.drawable.camerasdk_filter_xproii, ImageFilterTools.FilterType.I_XPROII));//新潮
        return filterModels;
    }


}
