// Stand-in for the mediation ad SDK: loads the native ads the host set for a code.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private final String code;

    public GMUnifiedNativeAd(Context context, String code) {
        this.code = code;
    }

    /**
     * Gives at most the slot's adCount of the ads set for the code (an empty list stays empty);
     * with none set the load fails as no fill (1003).
     */
    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        List<GMNativeAd> ads = GMMediationAdSdk.nativeAds(code);
        GMMediationAdSdk.load(code, callback::onAdLoadedFail, () -> {
            if (ads == null) {
                callback.onAdLoadedFail(new AdError(1003, "no fill"));
            } else {
                callback.onAdLoaded(new ArrayList<>(ads.subList(0, Math.min(slot.getAdCount(), ads.size()))));
            }
        });
    }
}
