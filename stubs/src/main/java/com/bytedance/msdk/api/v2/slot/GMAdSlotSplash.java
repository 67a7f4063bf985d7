// Stand-in for the mediation ad SDK: request settings of a splash load.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    int width;
    int height;
    boolean splashPreLoad;
    boolean muted;
    float volume;
    int timeOut;
    int splashButtonType;
    int downloadType;

    /** Fills one slot; build() returns it. */
    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) { slot.splashPreLoad = preLoad; return this; }

        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }

        public Builder setVolume(float volume) { slot.volume = volume; return this; }

        public Builder setTimeOut(int timeOut) { slot.timeOut = timeOut; return this; }

        public Builder setSplashButtonType(int type) { slot.splashButtonType = type; return this; }

        public Builder setDownloadType(int type) { slot.downloadType = type; return this; }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
