// Stand-in for the mediation ad SDK: view ids of a native ad layout (older binder).
package com.bytedance.msdk.api.nativeAd;

public class TTViewBinder {
    int layoutId;
    int mainImageId;

    /** Fills one binder; build() returns it. */
    public static class Builder {
        private final TTViewBinder binder = new TTViewBinder();

        public Builder(int layoutId) {
            binder.layoutId = layoutId;
        }

        public Builder mainImageId(int id) { binder.mainImageId = id; return this; }

        public TTViewBinder build() {
            return binder;
        }
    }
}
