package com.sydevo.stitching.imageStitching.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.b;
import com.bumptech.glide.i_2;

/**
 * 功能：图片加载类，基于Glide
 */
public class GlideImageLoader implements f.c.a.n.c {

    /**
     * Lazily created single instance shared by all callers.
     */
    private static GlideImageLoader instance;

    private GlideImageLoader() {

    }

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
    public void a(Context context, String url, ImageView imageView) {
        // Loads as a Drawable with a transition applied before display.
        i_2<Drawable> builder = b.t(context).t(url);
        builder.z0(com.bumptech.glide.load.p.f.c.i());
        builder.r0(imageView);
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        // Loads as a Bitmap with no transition.
        i_2<Bitmap> bitmapBuilder = b.t(context).g();
        bitmapBuilder.v0(url);
        bitmapBuilder.r0(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        // Loads as an animated GIF with the same transition as the Drawable load.
        i_2<com.bumptech.glide.load.p.h.c> gifBuilder = b.t(context).n();
        gifBuilder.v0(url);
        gifBuilder.z0(com.bumptech.glide.load.p.f.c.i());
        gifBuilder.r0(imageView);
    }

    @Override
    public Bitmap b(Context context, String url, int width, int height) throws Exception {
        i_2<Bitmap> bitmapBuilder = b.t(context).g();
        bitmapBuilder.v0(url);
        // get() blocks the calling thread until the load finishes, so it must not run on the main
        // thread. Load failures come back as the thrown exception.
        return bitmapBuilder.y0(width, height).get();
    }
}
