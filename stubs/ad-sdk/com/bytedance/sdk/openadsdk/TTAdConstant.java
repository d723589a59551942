/* Stand-in for the ad SDK (no registry serves it): plain behaviour, no network, no real ads. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {}
}
