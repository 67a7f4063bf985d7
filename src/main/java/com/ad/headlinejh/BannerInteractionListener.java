/*
 * Passes the events of one shown banner on to the ADParam and adapter held by the
 * BannerLoadCallback that created it. Every event therefore reports against the same param, ad and
 * adapter that made the load.
 */
package com.ad.headlinejh;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.common.utils.CommonUtils;

class BannerInteractionListener implements GMBannerAdListener {
    final BannerLoadCallback loadCallback;

    BannerInteractionListener(BannerLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onAdClicked() {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner onAdClicked");
        this.loadCallback.param.onClicked();
    }

    @Override
    public void onAdShow() {
        // Mediation info is set only when the SDK reports a pre-ECPM, and before onADShow, so the
        // show report already carries it. The ECPM passes through CommonUtils.deteleFloatPoint
        // before it is stored.
        if (this.loadCallback.bannerAd.getPreEcpm() != null) {
            this.loadCallback.param.setMediationInfo(this.loadCallback.bannerAd.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(this.loadCallback.bannerAd.getPreEcpm()));
        }

        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner onAdShow");
        this.loadCallback.param.onADShow();
    }

    @Override
    public void onAdShowFail(AdError adError) {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner onAdShowFail;errorCode=" + adError.code + ",thirdErrorCode=" + adError.thirdSdkErrorCode + ",errorMsg=" + adError.message + ",thirdErrorMsg=" + adError.thirdSdkErrorMessage);
        // The numeric code becomes a string by concatenation with "", so a code of 20001 is passed
        // as "20001".
        this.loadCallback.param.openFail("" + adError.code, adError.message);
    }

    @Override
    public void onAdLeftApplication() {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner onAdLeftApplication ");
        // Leaving the app only marks the param closed; the banner view is not removed here.
        this.loadCallback.param.setStatusClosed();
    }

    @Override
    public void onAdOpened() {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner onAdOpened");
        // If the param was closed, or is closing, while the banner was still opening, the late
        // open event is answered with closeBanner, so the param ends up marked closed.
        if (loadCallback.param.getStatus() == ADParam.ADItemStaus_Closed || loadCallback.param.getStatus() == ADParam.ADItemStaus_Closing) {
            Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner already be closed,remove it");
            this.loadCallback.adapter.closeBanner(this.loadCallback.param);
        }

    }

    @Override
    public void onAdClosed() {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner onAdClosed");
        // closeBanner only sets the param's status to closed; this callback does not destroy the
        // ad.
        this.loadCallback.adapter.closeBanner(this.loadCallback.param);
    }
}
