package com.ad.headlinejh;

import android.util.Log;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.core.common.utils.CommonUtils;

/**
 * Forwards click and show events of a registered native ad to the ADParam, reached through the
 * register and load listeners.
 */
class NativeInteractionListener implements GMNativeAdListener {

    final NativeRegisterListener outer;
    NativeInteractionListener(NativeRegisterListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClick() {
        Log.i(HeadlineJHAdapter.TAG, outer.loadListener.param.getOpenType() + " clicked");
        outer.loadListener.param.onClicked();
    }

    @Override
    public void onAdShow() {
        // Mediation info is refreshed at show time, and only when a pre-eCPM is reported.
        if (outer.ad.getPreEcpm() != null) {
            outer.loadListener.param.setMediationInfo(outer.ad.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(outer.ad.getPreEcpm()));
        }
        outer.loadListener.param.onADShow();
    }


}
