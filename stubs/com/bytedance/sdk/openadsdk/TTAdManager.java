/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): the manager that
 * TTAdSdk.init gives, which makes the ad loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    private final TTAdConfig config;
    private int[] directDownloadNetworkTypes;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public TTAdManager setDirectDownloadNetworkType(int... types) {
        directDownloadNetworkTypes = types;
        return this;
    }
}
