/* Stand-in for the ad SDK (no registry serves it): plain behaviour, no network, no real ads. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

/** A banner whose view is a solid placeholder with the word 广告. */
public final class TTNativeExpressAd {
    private final Context context;
    private final MediationAdManager mediationManager;
    private TextView view;

    TTNativeExpressAd(Context context, String slotId) {
        this.context = context;
        mediationManager = new MediationAdManager(slotId);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * The listener is dropped, so no show, click or render callback ever arrives, unlike the real
     * SDK, which reports these to it.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {}

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public MediationAdManager getMediationManager() {
        return mediationManager;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("广告");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x5D, 0x40, 0x37));
            view.setGravity(Gravity.CENTER);
            view.setPadding(48, 24, 48, 24);
        }
        return view;
    }

    public void destroy() {
        view = null;
    }
}
