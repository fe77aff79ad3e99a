package com.sydevo.stitching.imageStitching.util;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 图片选择结果
 */
public class PictureUtils {

    /**
     * 选择器给出的文件：裁剪、压缩、Android Q副本、真实路径依次优先，都没有时用原路径
     */
    public static String getPath(LocalMedia media) {
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
