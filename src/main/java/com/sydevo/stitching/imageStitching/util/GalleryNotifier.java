package com.sydevo.stitching.imageStitching.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 通知相册
 */
public class GalleryNotifier {

    /**
     * 让媒体库扫描新保存的图片
     */
    public static void notifyGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
