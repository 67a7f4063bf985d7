// Stand-in for the mediation ad SDK: a full-screen video shown as a cyan full-screen view.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.FullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends FullScreenAd<GMInterstitialFullAdListener> {
    public GMInterstitialFullAd(Activity activity, String code) {
        super(code, Color.CYAN, true);
    }

    /** Reports data loaded, then cached. */
    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        // The slot is ignored, and loaded and cached fire in the same posted step, unlike the real
        // SDK, which reports cached only once the video is downloaded.
        GMMediationAdSdk.load(code, callback::onInterstitialFullLoadFail,
                callback::onInterstitialFullAdLoad, callback::onInterstitialFullCached);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity);
    }

    @Override
    protected void shown() {
        report(GMInterstitialFullAdListener::onInterstitialFullShow);
    }

    @Override
    protected void clicked() {
        report(GMInterstitialFullAdListener::onInterstitialFullClick);
    }

    @Override
    protected void closed() {
        report(GMInterstitialFullAdListener::onInterstitialFullClosed);
    }

    @Override
    protected void skipped() {
        report(GMInterstitialFullAdListener::onSkippedVideo);
    }

    @Override
    protected void completed() {
        report(GMInterstitialFullAdListener::onVideoComplete);
    }

    @Override
    protected void videoError() {
        report(GMInterstitialFullAdListener::onVideoError);
    }
}
