/* Stand-in for the ad SDK (no registry serves it): plain behaviour, no network, no real ads. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationAdManager(String slotId) {
        showEcpm = new MediationAdEcpmInfo(slotId);
    }

    /** A stand-in ad is ready as soon as it is delivered. */
    public boolean isReady() {
        return true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
