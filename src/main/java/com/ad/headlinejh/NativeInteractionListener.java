/*
 * Forwards click and show events of a registered native ad to the ADParam, reaching the param
 * through the register listener's load listener and the ad through the register listener. On show,
 * mediation info is set first, and only when a pre-ECPM value is present.
 */
package com.ad.headlinejh;

import android.util.Log;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.core.common.utils.CommonUtils;

class NativeInteractionListener implements GMNativeAdListener {

    final NativeRegisterListener registerListener;
    NativeInteractionListener(NativeRegisterListener registerListener) {
        this.registerListener = registerListener;
    }

    @Override
    public void onAdClick() {
        Log.i(HeadlineJHAdapter.TAG, registerListener.loadListener.param.getOpenType() + " clicked");
        registerListener.loadListener.param.onClicked();
    }

    @Override
    public void onAdShow() {
        if (registerListener.ad.getPreEcpm() != null) {
            registerListener.loadListener.param.setMediationInfo(registerListener.ad.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(registerListener.ad.getPreEcpm()));
        }
        registerListener.loadListener.param.onADShow();
    }


}
