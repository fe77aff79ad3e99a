/*
 * Holds the ad configuration as static state shared across the app. The five slot and app
 * identifiers are private constants reachable only through their getters, while the flags,
 * counters and amounts are public mutable fields that any caller can read or change at run time.
 */
package com.sydevo.stitching.imageStitching.entity;

public class AdConfig {

    /**
     * Banner广告位
     */
    private final static String BannerCodeId = "YOUR_BANNER_CODE_ID";

    /**
     * 对话框广告位
     */
    private final static String DialogCodeId = "YOUR_DIALOG_CODE_ID";

    /**
     * 视频广告位
     */
    private final static String VideoCodeId = "YOUR_VIDEO_CODE_ID";

    /**
     * 开屏广告位
     */
    private final static String SplashCodeId = "YOUR_SPLASH_CODE_ID";

    /**
     * 广告AppId
     */
    private static final String AD_APP_ID = "YOUR_AD_APP_ID";

    /**
     * 是否开启广告
     */
    public static boolean isShowAd = true;
    public static boolean adDisable = false;
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static int rewardAmount = 5;

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    /**
     * showVideoCount and showDialogAdCount have no initializer, so they start at 0 until some
     * caller assigns them.
     */
    public static int showVideoCount;

    public static int showDialogAdCount;

    public static int dialogAdAmount = 5;
}
