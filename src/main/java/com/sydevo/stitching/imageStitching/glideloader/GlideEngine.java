/*
 * Implements the picture selector's ImageEngine with Glide, served as one shared instance from
 * getInstance. Each method builds a Glide request from the given context and URL and differs in
 * decoding and target: plain loads go straight into the ImageView, the preview load decodes a
 * Bitmap and routes it to the ImageView or to a SubsamplingScaleImageView for long images, and the
 * grid and folder loads produce small center-cropped thumbnails with a placeholder. loadAsGifImage
 * is an extra GIF-only entry point beside the overridden methods.
 */
package com.sydevo.stitching.imageStitching.glideloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.sydevo.stitching.imageStitching.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @describe：图片加载引擎，基于Glide
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片，适配长图方案
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Decoding as a Bitmap gives setResource the pixel width and height it needs to choose
        // between the two views.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();

        requestBuilder.load(url);

        // The target is bound to imageView, so a later Glide load into that view cancels this one;
        // setResource below still decides which of the two views shows the result.
        requestBuilder.into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // onHideLoading runs here and also on failure in onLoadFailed, so it fires once the load
                // ends either way.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource != null) {
                    // After each successful load exactly one view is visible: a bitmap that
                    // MediaUtils.isLongImg reports as long goes to the zoomable longImageView and
                    // the plain ImageView is hidden, otherwise the reverse. A null resource leaves
                    // both views as they were.
                    final boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    if (isLongImg) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        // An explicit ImageViewState of scale 0, center (0, 0) and orientation 0
                        // is handed over with the bitmap as its starting state.
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

    /**
     * 加载GIF图片
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(context)
                .asGif();

        requestBuilder.load(url);
        requestBuilder.into(imageView);
    }

    /**
     * 加载缩略图，带占位图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Requests a 200 by 200 pixel decode cropped to fill it, showing the placeholder drawable
        // until the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * 加载圆角缩略图
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();

        requestBuilder.load(url);
        // sizeMultiplier scales the override, so the bitmap is decoded at 90 by 90 pixels (180 ×
        // 0.5) and center-cropped before rounding.
        requestBuilder.override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the bitmap in a RoundedBitmapDrawable with an 8 pixel corner
                        // radius, so the thumbnail shows rounded corners instead of the raw
                        // bitmap.
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }
}
