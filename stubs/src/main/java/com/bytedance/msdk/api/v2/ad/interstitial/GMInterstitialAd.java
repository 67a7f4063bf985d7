// Stand-in for the mediation ad SDK: an interstitial shown as a magenta full-screen view.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.FullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends FullScreenAd<GMInterstitialAdListener> {
    public GMInterstitialAd(Activity activity, String code) {
        super(code, Color.MAGENTA, false);
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        // The slot is ignored here: fill depends only on init state and the code, unlike the real
        // SDK, which requests an ad built from the slot.
        GMMediationAdSdk.load(code, callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity);
    }

    @Override
    protected void shown() {
        report(GMInterstitialAdListener::onInterstitialShow);
    }

    @Override
    protected void clicked() {
        report(GMInterstitialAdListener::onInterstitialAdClick);
    }

    @Override
    protected void closed() {
        report(GMInterstitialAdListener::onInterstitialClosed);
    }
}
