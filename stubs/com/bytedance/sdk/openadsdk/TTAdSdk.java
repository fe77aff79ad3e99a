/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): a plain stand-in
 * that lets the app run, not a rebuild; it shows no real ads. TTAdSdk sets it up once. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdManager adManager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        adManager = new TTAdManager(config);
        return adManager;
    }

    /**
     * Fails until init has been called.
     */
    public static TTAdManager getAdManager() {
        if (adManager == null) {
            throw new IllegalStateException("TTAdSdk.init has not been called");
        }
        return adManager;
    }
}
