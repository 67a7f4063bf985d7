// Stand-in for the mediation ad SDK: GDT network options of a slot.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotGDTOption {
    boolean autoPlayMuted;
    boolean detailPageMuted;
    boolean enableDetailPage;
    boolean enableUserControl;
    int maxVideoDuration;
    int minVideoDuration;
    int autoPlayPolicy;

    /** Fills one option; build() returns it. */
    public static class Builder {
        private final GMAdSlotGDTOption option = new GMAdSlotGDTOption();

        public Builder setGDTAutoPlayMuted(boolean muted) { option.autoPlayMuted = muted; return this; }

        public Builder setGDTDetailPageMuted(boolean muted) { option.detailPageMuted = muted; return this; }

        public Builder setGDTEnableDetailPage(boolean enable) { option.enableDetailPage = enable; return this; }

        public Builder setGDTEnableUserControl(boolean enable) { option.enableUserControl = enable; return this; }

        public Builder setGDTMaxVideoDuration(int seconds) { option.maxVideoDuration = seconds; return this; }

        public Builder setGDTMinVideoDuration(int seconds) { option.minVideoDuration = seconds; return this; }

        public Builder setAutoPlayPolicy(int policy) { option.autoPlayPolicy = policy; return this; }

        public GMAdSlotGDTOption build() {
            return option;
        }
    }
}
