// Stand-in for the mediation ad SDK: request settings of a full-screen video load.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/** An interstitial slot (network options, image size) plus user id and orientation. */
public class GMAdSlotInterstitialFull {
    GMAdSlotInterstitial interstitial;
    String userId;
    int orientation;

    /** Fills one slot; build() returns it. */
    public static class Builder {
        private final GMAdSlotInterstitial.Builder interstitial = new GMAdSlotInterstitial.Builder();
        private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            interstitial.setGMAdSlotBaiduOption(option);
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            interstitial.setGMAdSlotGDTOption(option);
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            interstitial.setImageAdSize(width, height);
            return this;
        }

        public Builder setUserID(String userId) { slot.userId = userId; return this; }

        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }

        public GMAdSlotInterstitialFull build() {
            slot.interstitial = interstitial.build();
            return slot;
        }
    }
}
