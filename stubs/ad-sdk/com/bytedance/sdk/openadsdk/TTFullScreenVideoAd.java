/* Stand-in for the ad SDK (no registry serves it): plain behaviour, no network, no real ads. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

/** Showing it tells the listener that it was shown and then closed; nothing is displayed. */
public final class TTFullScreenVideoAd {
    private final MediationAdManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String slotId) {
        mediationManager = new MediationAdManager(slotId);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onSkippedVideo();

        void onAdClose();
    }

    public MediationAdManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener value) {
        listener = value;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Log.d(TTAdSdk.TAG, "full-screen ad shown in " + activity.getClass().getSimpleName());
        if (listener != null) {
            listener.onAdShow();
            listener.onAdClose();
        }
    }
}
