// Stand-in for the mediation ad SDK: a banner whose view is made when it loads.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * The banner view is yellow with a "close" control (top right). Its first attach to a window
 * reports show; its close control removes it from its parent and reports closed.
 */
public class GMBannerAd extends StandInAd<GMBannerAdListener> {
    private final Activity activity;
    private View view;

    public GMBannerAd(Activity activity, String code) {
        super(code);
        this.activity = activity;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        GMMediationAdSdk.load(code, callback::onAdFailedToLoad, () -> {
            FrameLayout ad = adView(activity, Color.YELLOW, v -> report(GMBannerAdListener::onAdClicked));
            addControl(ad, "close", Gravity.TOP | Gravity.END, v -> {
                remove(ad);
                report(GMBannerAdListener::onAdClosed);
            });
            onFirstAttach(ad, () -> report(GMBannerAdListener::onAdShow));
            view = ad;
            callback.onAdLoaded();
        });
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /** The view made at load, or null before a fill or after destroy. */
    public View getBannerView() {
        return view;
    }

    public void destroy() {
        view = null;
    }
}
