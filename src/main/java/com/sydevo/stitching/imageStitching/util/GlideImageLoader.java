/*
 * Acts as the image engine for the EasyPhotos picker and sends every load through Glide. Photos
 * and animated GIFs load into views with a cross-fade, and a GIF can also be shown as a still
 * bitmap. getCacheBitmap fetches a bitmap of a given size synchronously, and getInstance hands out
 * one shared loader.
 */
package com.sydevo.stitching.imageStitching.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 功能：图片加载类，基于Glide
 */
public class GlideImageLoader implements com.huantansheng.easyphotos.engine.ImageEngine {

    private static GlideImageLoader instance;

    private GlideImageLoader() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a loader.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        builder.into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, String url, ImageView imageView) {
        // asBitmap decodes only a single still frame, so a GIF shown this way does not animate.
        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(context).asBitmap();
        bitmapBuilder.load(url);
        bitmapBuilder.into(imageView);
    }

    @Override
    public void loadGif(Context context, String url, ImageView imageView) {
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> gifBuilder = Glide.with(context).asGif();
        gifBuilder.load(url);
        gifBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        gifBuilder.into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String url, int width, int height) throws Exception {
        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(context).asBitmap();
        bitmapBuilder.load(url);
        // get() blocks until Glide finishes, so this must not run on the main thread; a failed
        // load surfaces as the declared exception.
        return bitmapBuilder.submit(width, height).get();
    }
}
