/* Stand-in for CameraSDK (com.muzhi.camerasdk.library, not served here): PhotoUtils, which reads a
 * picture file into a Bitmap. */
package com.muzhi.camerasdk.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PhotoUtils {

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
