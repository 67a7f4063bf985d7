// Stand-in for the mediation ad SDK: Baidu network options of a slot.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotBaiduOption {
    int downloadAppConfirmPolicy;
    boolean cacheVideoOnlyWifi;

    /** Fills one option; build() returns it. */
    public static class Builder {
        private final GMAdSlotBaiduOption option = new GMAdSlotBaiduOption();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            option.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCacheVideoOnlyWifi(boolean onlyWifi) { option.cacheVideoOnlyWifi = onlyWifi; return this; }

        public GMAdSlotBaiduOption build() {
            return option;
        }
    }
}
