// Stand-in for the mediation ad SDK: a reward video shown as a green full-screen view.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.FullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Ready from cached until shown or destroyed. A completed video reports reward verified, then
 * complete. A show after destroy reports a show failure (1004, "ad destroyed").
 */
public class GMRewardAd extends FullScreenAd<GMRewardedAdListener> {
    private boolean ready;
    private boolean destroyed;

    public GMRewardAd(Activity activity, String code) {
        super(code, Color.GREEN, true);
    }

    /** Reports data loaded, then cached. */
    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        GMMediationAdSdk.load(code, callback::onRewardVideoLoadFail, callback::onRewardVideoAdLoad, () -> {
            ready = true;
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (destroyed) {
            main.post(() -> report(l -> l.onRewardedAdShowFail(new AdError(1004, "ad destroyed"))));
            return;
        }
        ready = false;
        show(activity);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }

    @Override
    protected void shown() {
        report(GMRewardedAdListener::onRewardedAdShow);
    }

    @Override
    protected void clicked() {
        report(GMRewardedAdListener::onRewardClick);
    }

    @Override
    protected void closed() {
        report(GMRewardedAdListener::onRewardedAdClosed);
    }

    @Override
    protected void skipped() {
        report(GMRewardedAdListener::onSkippedVideo);
    }

    @Override
    protected void completed() {
        report(l -> {
            l.onRewardVerify(new RewardItem());
            l.onVideoComplete();
        });
    }

    @Override
    protected void videoError() {
        report(GMRewardedAdListener::onVideoError);
    }
}
