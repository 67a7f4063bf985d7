/*
 * Starts banner loads for an ADParam and closes them by status. openBanner builds a GMBannerAd on
 * the container's activity and leaves all later work to BannerLoadCallback.
 */
package com.ad.headlinejh;

import android.util.Log;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;

public class HeadlineBannerAdapter {

    /**
     * Only marks the param closed. A banner whose load is still running sees this status in
     * onAdLoaded and is not shown.
     */
    public void closeBanner(ADParam param){
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress close Banner ");
        param.setStatusClosed();
    }

    public void openBanner(ADParam param, ADContainer container){
        Log.i(HeadlineJHAdapter.TAG,"HeadlineJHExpress openBanner --- "+param.getStatus());

        // Without a container and its activity there is nothing to build the ad on, so the open
        // fails at once with an empty code.
        if (container != null && container.getActivity() != null){
            GMBannerAd bannerAd = new GMBannerAd(
                    container.getActivity(),
                    param.getCode()
            );

            GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                    .setBannerSize(1)
                    .setAllowShowCloseBtn(true)
                    .build();

            // 加载横幅广告
            bannerAd.loadAd(adSlot, new BannerLoadCallback(this,param,bannerAd,container));
        }else {
            param.openFail("", "container is null");
        }
    }

    public void markLoadSuccess(ADParam param){
        param.setStatusLoadSuccess();
    }
}
