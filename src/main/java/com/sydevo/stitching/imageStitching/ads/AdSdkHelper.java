/*
 * Wraps one-time initialization of TTAdSdk and hands out its ad manager, guarding against use
 * before init. init may be called any number of times, but only the first call initializes the
 * SDK; getAdManager throws until that has happened.
 */
package com.sydevo.stitching.imageStitching.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sydevo.stitching.imageStitching.entity.AdConfig;

/**
 * 广告SDK辅助类
 */
public class AdSdkHelper {

    /**
     * Kept per process in a static and set only after TTAdSdk.init returns.
     */
    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build();
    }

    /**
     * 初始化广告SDK
     *
     * @param context context
     */
    private static void initSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig());
            initialized = true;
        }
    }

    /**
     * 使用此方法前必须已初始化过init(Context)
     *
     * @return 广告管理
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        // The download network setting is applied on every call, so a change to AdConfig.adDisable
        // takes effect the next time a manager is fetched.
        TTAdManager adManager = TTAdSdk.getAdManager();

        // 设置允许直接下载的网络类型
        if (!AdConfig.adDisable) {
            adManager.setDirectDownloadNetworkType(4, 5, 3);
        } else {
            adManager.setDirectDownloadNetworkType(2);
        }

        return adManager;
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        initSdk(context);
    }
}
