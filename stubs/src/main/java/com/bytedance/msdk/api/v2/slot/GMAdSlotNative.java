// Stand-in for the mediation ad SDK: request settings of a native load.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class GMAdSlotNative {
    boolean muted;
    GMAdSlotBaiduOption baiduOption;
    GMAdSlotGDTOption gdtOption;
    int adStyleType;
    int width;
    int height;
    int adCount = 1;

    /** How many ads a load may give at most (1 unless set). */
    public int getAdCount() {
        return adCount;
    }

    /** Fills one slot; build() returns it. */
    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) { slot.baiduOption = option; return this; }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { slot.gdtOption = option; return this; }

        public Builder setAdStyleType(int type) { slot.adStyleType = type; return this; }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
