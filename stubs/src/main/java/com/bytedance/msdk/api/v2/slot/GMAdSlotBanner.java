// Stand-in for the mediation ad SDK: request settings of a banner load.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    int bannerSize;
    boolean allowShowCloseBtn;

    /** Fills one slot; build() returns it. */
    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int size) { slot.bannerSize = size; return this; }

        public Builder setAllowShowCloseBtn(boolean allow) { slot.allowShowCloseBtn = allow; return this; }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
