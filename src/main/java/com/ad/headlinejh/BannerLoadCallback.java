/*
 * Receives the result of one banner load started by HeadlineBannerAdapter.openBanner and keeps the
 * adapter, param, ad and container of that request. A failed load reports openFail and destroys
 * the ad. A loaded view is detached from any old parent, then either placed in the container with
 * a BannerInteractionListener attached, or refused.
 */
package com.ad.headlinejh;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;

class BannerLoadCallback implements GMBannerAdLoadCallback {
    final HeadlineBannerAdapter adapter;
    final ADParam param;
    final GMBannerAd bannerAd;
    final ADContainer container;


    BannerLoadCallback(HeadlineBannerAdapter adapter, ADParam param, GMBannerAd bannerAd, ADContainer container) {
        this.adapter = adapter;
        this.param = param;
        this.bannerAd = bannerAd;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner load failed;errorCode=" + adError.code + ",thirdErrorCode=" + adError.thirdSdkErrorCode + ",errorMsg=" + adError.message + ",thirdErrorMsg=" + adError.thirdSdkErrorMessage);
        this.param.openFail("" + adError.code, adError.message);
        bannerAd.destroy();
    }

    @Override
    public void onAdLoaded() {
        // onDataLoaded is reported before the status check, so the data counts as loaded even when
        // the banner is then refused.
        this.param.onDataLoaded();
        Log.i(HeadlineJHAdapter.TAG,"HeadlineJHExpress openBanner1 --- "+this.param.getStatus());

        View bannerView = this.bannerAd.getBannerView();
        // A view can have only one parent, so it is detached from any earlier one before addADView
        // adds it again.
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup)bannerView.getParent()).removeView(bannerView);
        }
        // A close requested during loading wins. The loaded view is not added, the ad is destroyed,
        // and the open is reported as failed.
        if (bannerView != null && this.param.getStatus() != ADParam.ADItemStaus_Closed && this.param.getStatus() != ADParam.ADItemStaus_Closing) {
            Log.i(HeadlineJHAdapter.TAG,"HeadlineJHExpress openBanner2 --- "+this.param.getStatus());

            // The interaction listener is attached only on the accepted path, so a refused and
            // destroyed banner gets none.
            this.bannerAd.setAdBannerListener(new BannerInteractionListener(this));
            // WRAP_CONTENT with BOTTOM | CENTER_HORIZONTAL keeps the banner at its own size at the
            // bottom middle of a FrameLayout parent.
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            bannerView.setLayoutParams(layout);
            bannerView.setBackgroundColor(Color.WHITE);
            this.container.addADView(bannerView, "banner");
            this.param.openSuccess();
        } else {
            // The empty code string marks a failure raised here rather than one reported by the
            // SDK.
            this.param.openFail("", "banner view is null or banner is closed");
            bannerAd.destroy();
            Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress banner open failed,banner view is null or banner is closed ");
        }
    }
}
