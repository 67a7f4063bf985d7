// Stand-in for the mediation ad SDK: the config the SDK is initialized with.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    String appId;
    String appName;
    boolean debug;
    GMPangleOption pangleOption;

    /** Host side: the app id the SDK was given. */
    public String getAppId() {
        return appId;
    }

    /** Host side: the app name the SDK was given. */
    public String getAppName() {
        return appName;
    }

    /** Fills one config; build() returns it. */
    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }

        public Builder setAppName(String appName) { config.appName = appName; return this; }

        public Builder setDebug(boolean debug) { config.debug = debug; return this; }

        public Builder setPangleOption(GMPangleOption option) { config.pangleOption = option; return this; }

        public GMAdConfig build() {
            return config;
        }
    }
}
