package com.sydevo.stitching.imageStitching.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f.b.b;
import k.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        // 设置Cookie缓存
        File cookieCacheDir = new File(context.getExternalCacheDir(), "RxHttpCookie");
        // Cookies are stored under the external cache dir; connect, read and write each time out
        // after 10 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cookieJar(new k.f.e.a(cookieCacheDir))      //设置CookieJar
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // The client must be built before it is handed over here.
        p.m(httpClient);
        p.p(
                true,
                true);
        // 设置缓存
        File httpCacheDirectory = new File(context.getExternalCacheDir(), "RxHttpCache");
        // 1000 * 100 = 100000 is passed as the cache limit, with the cache kept beside the cookie
        // store.
        k.e_2.h(httpCacheDirectory, 1000 * 100, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        k.e_2.j("time");

    }
}
