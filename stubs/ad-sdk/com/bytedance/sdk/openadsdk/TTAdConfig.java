/* Stand-in for the ad SDK (no registry serves it): plain behaviour, no network, no real ads. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appId;
    private final String appName;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    /** Only the app id and name are kept; the other settings change nothing here. */
    public static final class Builder {
        private String appId;
        private String appName;

        public Builder appId(String value) {
            appId = value;
            return this;
        }

        public Builder appName(String value) {
            appName = value;
            return this;
        }

        public Builder useMediation(boolean value) {
            return this;
        }

        public Builder debug(boolean value) {
            return this;
        }

        public Builder themeStatus(int value) {
            return this;
        }

        public Builder supportMultiProcess(boolean value) {
            return this;
        }

        public Builder customController(TTCustomController value) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
