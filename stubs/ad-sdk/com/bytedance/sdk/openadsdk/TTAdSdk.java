/* Stand-in for the ad SDK (no registry serves it): plain behaviour, no network, no real ads. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static TTAdConfig config;
    private static boolean ready;

    private TTAdSdk() {}

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        Log.d(TAG, "init: appId=" + adConfig.getAppId() + ", appName=" + adConfig.getAppName());
        config = adConfig;
    }

    /** Succeeds once init has been given a config. */
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init was not called");
            return;
        }
        ready = true;
        callback.success();
    }

    /** The config that init was given, for checks of what the app handed over. */
    public static TTAdConfig getConfig() {
        return config;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
