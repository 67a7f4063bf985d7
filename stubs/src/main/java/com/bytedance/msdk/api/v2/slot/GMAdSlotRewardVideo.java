// Stand-in for the mediation ad SDK: request settings of a reward video load.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    String userId;
    int orientation;

    /** Fills one slot; build() returns it. */
    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        public Builder setUserID(String userId) { slot.userId = userId; return this; }

        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
