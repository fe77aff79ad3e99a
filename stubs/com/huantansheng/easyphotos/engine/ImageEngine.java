/* Stand-in for the EasyPhotos library (com.huantansheng.easyphotos, not served here): the image
 * loader that the app supplies (GlideImageLoader). */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, String path, ImageView imageView);

    void loadGifAsBitmap(Context context, String gifPath, ImageView imageView);

    void loadGif(Context context, String gifPath, ImageView imageView);

    /**
     * Blocks until the picture is loaded, so it is called off the main thread.
     */
    Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception;
}
