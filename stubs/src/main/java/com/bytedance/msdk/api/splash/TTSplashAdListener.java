// Stand-in for the mediation ad SDK: events of a shown splash ad.
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onAdShowFail(AdError adError);

    void onAdSkip();
}
