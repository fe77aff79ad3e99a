package com.sydevo.stitching.imageStitching;

import android.app.Application;

import com.sydevo.stitching.imageStitching.ads.AdSdkHelper;
import com.sydevo.stitching.imageStitching.util.HttpInitializer;

/**
 * 应用入口
 */
public class App extends Application {

    private static App instance;

    /**
     * 应用实例，onCreate之后可用
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 广告SDK必须先初始化，AdLoader才能取到广告管理
        AdSdkHelper.init(this);
        HttpInitializer.init(this);
    }
}
