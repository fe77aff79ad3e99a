/*
 * Sets up the shared RxHttp client once at application start. It uses a file-backed cookie store,
 * 10-second connect, read and write timeouts, debug logging and a disk cache.
 */
package com.sydevo.stitching.imageStitching.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    public static void init(Application context) {
        // 设置Cookie缓存
        File cookieCacheDir = new File(context.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(cookieCacheDir))      //设置CookieJar
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(httpClient);
        RxHttp.setDebug(
                true,
                true);
        // 设置缓存
        File httpCacheDirectory = new File(context.getExternalCacheDir(), "RxHttpCache");
        // The cache is capped at 100000 bytes and is read only when the network request fails. The
        // time parameter is left out of cache keys, so requests that differ only in time share one
        // entry.
        rxhttp.RxHttpPlugins.setCache(httpCacheDirectory, 1000 * 100, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        rxhttp.RxHttpPlugins.setExcludeCacheKeys("time");

    }
}
