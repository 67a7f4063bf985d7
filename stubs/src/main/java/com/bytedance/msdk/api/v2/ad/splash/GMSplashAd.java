// Stand-in for the mediation ad SDK: a splash shown as a blue view in the caller's container.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.mintegral.MintegralNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * The splash view has a "skip" control (top right). It is dismissed DISPLAY_MS after show
 * unless skipped first. A container that is not attached to a window fails the show (1005).
 * Each event goes to the listener set when it happens.
 */
public class GMSplashAd extends StandInAd<TTSplashAdListener> {
    public static final long DISPLAY_MS = 3000;

    public GMSplashAd(Activity activity, String code) {
        super(code);
    }

    public void loadAd(GMAdSlotSplash slot, MintegralNetworkRequestInfo info, GMSplashAdLoadCallback callback) {
        GMMediationAdSdk.load(code, callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
    }

    public void setAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        if (!container.isAttachedToWindow()) {
            main.post(() -> report(l -> l.onAdShowFail(new AdError(1005, "splash container not on screen"))));
            return;
        }
        Runnable dismiss = () -> report(TTSplashAdListener::onAdDismiss);
        FrameLayout ad = adView(container.getContext(), Color.BLUE, v -> report(TTSplashAdListener::onAdClicked));
        addControl(ad, "skip", Gravity.TOP | Gravity.END, v -> {
            main.removeCallbacks(dismiss);
            report(TTSplashAdListener::onAdSkip);
        });
        container.addView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> report(TTSplashAdListener::onAdShow));
        main.postDelayed(dismiss, DISPLAY_MS);
    }
}
