// Stand-in for the mediation ad SDK: view ids of a native ad layout.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    int layoutId;
    int titleId;
    int descriptionTextId;
    int callToActionId;
    int mediaViewId;

    /** Fills one binder; build() returns it. */
    public static class Builder {
        private final GMViewBinder binder = new GMViewBinder();

        public Builder(int layoutId) {
            binder.layoutId = layoutId;
        }

        public Builder titleId(int id) { binder.titleId = id; return this; }

        public Builder descriptionTextId(int id) { binder.descriptionTextId = id; return this; }

        public Builder callToActionId(int id) { binder.callToActionId = id; return this; }

        public Builder mediaViewIdId(int id) { binder.mediaViewId = id; return this; }

        public GMViewBinder build() {
            return binder;
        }
    }
}
