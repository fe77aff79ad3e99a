/*
 * Loads and shows ads from the TTAdNative SDK through one shared instance, and reports outcomes by
 * posting events on the default EventBus. The interstitial path loads an ad only on every
 * (dialogAdAmount + 1)-th call and otherwise posts AdDialogCloseEvent at once. The full-screen
 * video path either keeps the loaded ad or, when forced, shows it and posts AdCloseEvent when it
 * closes, then loads the next one. Banner ads are rendered into a container the caller passes in.
 * AdSdkHelper.init must run before the first getInstance, and setActivity must be called before
 * anything that shows an ad, because every show call uses the stored activity.
 */
package com.sydevo.stitching.imageStitching.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sydevo.stitching.imageStitching.App;
import com.sydevo.stitching.imageStitching.entity.AdConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 广告
 */
public class AdLoader {

    private static AdLoader instance;

    /**
     * Built when the singleton is first constructed. AdSdkHelper.getAdManager throws a
     * RuntimeException if the SDK has not been initialized, so creating the first instance before
     * AdSdkHelper.init fails.
     */
    private TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());

    /**
     * Set by a non-forced load in loadFullScreenVideo; each later non-forced load replaces it.
     */
    private TTFullScreenVideoAd cachedVideoAd;

    /**
     * Shared by every caller of the singleton. The activity from the latest setActivity call is
     * the one that ads are shown on and that the dislike dialog is built with.
     */
    private Activity activity;

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        // Recreates the native loader when it is missing, so later load calls have one to use.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    /**
     * 展示插屏广告
     */
    public void showDialogAd() {
        // When ads cannot or should not be shown, AdDialogCloseEvent is posted straight away so a
        // waiting screen can go on.
        if (adNative == null || !AdConfig.isShowAd || AdConfig.adDisable) {
            postAdDialogCloseEvent();
            return;
        }

        // 展示插屏广告
        if (AdConfig.showDialogAdCount == 0) {
            // The counter works as a cycle. With dialogAdAmount = 2, the calls see count 0 (ad
            // loaded, count becomes 1), then 1 (count becomes 2, event posted), then 2 (count
            // becomes 3 = 2 + 1, reset to 0, event posted), then 0 again. That gives one ad load
            // for every three calls.
            AdConfig.showDialogAdCount++;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getDialogCodeId()) //插屏广告
                    .setExpressViewAcceptedSize(500, 500)
                    .setSupportDeepLink(true)
                    .setOrientation(1)
                    .build();
            // On a successful load no event is posted here; AdDialogCloseEvent comes only from the
            // error branch or the skipped-turn branch.
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("Adactivity", "插屏广告，" + code + " : " + message);
                    // A failed load counts as not shown, so the waiting screen still gets its
                    // event.
                    postAdDialogCloseEvent();
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    //加载完成后直接展示
                    ad.showFullScreenVideoAd(activity);
                }

                @Override
                public void onFullScreenVideoCached() {
                }

            });
        } else {
            AdConfig.showDialogAdCount++;
            if (AdConfig.showDialogAdCount == AdConfig.dialogAdAmount + 1) {
                AdConfig.showDialogAdCount = 0;
            }
            postAdDialogCloseEvent();
        }
    }

    /**
     * 预加载视频广告
     */
    public void preloadVideoAd() {
        loadFullScreenVideo(false);
    }

    /**
     * 加载全屏视频广告
     */
    public void loadFullScreenVideo(boolean force) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoCodeId()) //全屏视频广告
                .build();
        // The result arrives asynchronously, so cachedVideoAd is set only when the callback runs,
        // not when this method returns.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("Adactivity", "全屏视频广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // 缓存广告
                if (!force) {
                    cachedVideoAd = ad;
                } else {
                    ad.showFullScreenVideoAd(activity);
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("Adactivity","Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("Adactivity","Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("Adactivity","Callback --> FullVideoAd close");
                            // Posts the event that BaseAdActivity turns into onPendingAdClose for
                            // whichever screen is waiting.
                            postAdCloseEvent();

                            // After a forced ad closes, a non-forced load refills cachedVideoAd
                            // for next time.
                            loadFullScreenVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("Adactivity","Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("Adactivity","Callback --> FullVideoAd skipped");
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns this so callers can chain setActivity with a show call, as requestDialogAd does.
     */
    public AdLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 发送全屏视频广告关闭事件
     */
    private void postAdCloseEvent() {
        // Posting on the default EventBus reaches every registered subscriber, not just the screen
        // that asked for the ad.
        EventBus.getDefault().post(new AdCloseEvent());
    }

    /**
     * 发送未展示插屏广告的事件
     */
    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public void showBannerAd(ViewGroup container) {
        // Unlike showDialogAd, the banner path posts no event when ads are off; the container is
        // left as it is.
        if (!AdConfig.isShowAd || AdConfig.adDisable) {
            return;
        }

        // 加载banner广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(1080, 60)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("DML", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first returned ad is used, even though up to three are requested.
                if (ads.get(0) == null) return;

                TTNativeExpressAd ad = ads.get(0);
                // 设置轮播间隔及渲染、展示、点击等事件的回调监听
                ad.setSlideIntervalTime(15000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view is attached only after a successful render, and it replaces
                        // whatever the container held before.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                // 有dislike信息时设置自定义dislike对话框，选择后移除广告
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // A custom dialog is set only when there is at least one filter word. Choosing any
                // entry clears the container, which removes the banner.
                if (dislikeInfo != null) {
                    List<FilterWord> filterWords = dislikeInfo.getFilterWords();
                    if (filterWords != null && !filterWords.isEmpty()) {
                        final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                        dislikeDialog.setListener(value -> container.removeAllViews());
                        ad.setDislikeDialog(dislikeDialog);
                    }
                }
                // 渲染广告
                ad.render();
            }
        });
    }
}
