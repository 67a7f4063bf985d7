/*
 * Loads mediated interstitial ads and shows them later, keyed by the integer id of each ADParam.
 * loadAd requests an ad for the param's code and, on success, stores it in the shared SparseArray
 * before reporting success. showAd takes that entry out, attaches a listener that forwards show,
 * click, close and failure events to the param, and displays the ad in the container's activity. A
 * load must therefore come before the matching show, and a stored ad can be shown at most once.
 */
package com.ad.headlinejh;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.core.common.utils.CommonUtils;

public class InterstitialAdManager{

    /**
     * Loaded ads waiting to be shown, keyed by ADParam id; a second successful load for the same
     * id replaces the earlier entry.
     */
    private SparseArray<GMInterstitialAd> interstitialAds = new SparseArray<GMInterstitialAd>();

    /**
     * Drops any stored ad for the param without showing it; a null param is ignored.
     */
    public void removeAd(ADParam param){
        if (null == param) return;
        interstitialAds.remove(param.getId());
    }

    public void showAd(ADParam param, ADContainer container) {

        final GMInterstitialAd ad = interstitialAds.get(param.getId());
        // The entry is removed before any check, so even a failed show uses up the loaded ad, and
        // a later show for the same id fails until it is loaded again.
        interstitialAds.remove(param.getId());

        if(ad == null || container == null || container.getActivity() == null)
        {
            param.openFail("","ttInterstitialAd is null");
            return;
        }

        ad.setAdInterstitialListener(new GMInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
                // Mediation info is attached only when the SDK reports a pre-ECPM value, and it is
                // set before onADShow is reported.
                if (ad.getPreEcpm() != null) {
                    param.setMediationInfo(ad.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(ad.getPreEcpm()));
                }
                param.onADShow();
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque onInterstitialShow");
            }

            @Override
            public void onInterstitialAdClick() {
                param.onClicked();
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque onInterstitialAdClick");
            }

            @Override
            public void onInterstitialClosed() {

                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque onInterstitialClosed");
                // Closing is reported as a successful open, then release marks the param closed.
                param.openSuccess();

                release(param);
            }

            @Override
            public void onAdOpened() {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque onAdLeftApplication");
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque onInterstitialShowFail;errorCode=" + adError.code +
                        ",thirdErrorCode=" + adError.thirdSdkErrorCode +
                        ",errorMsg=" + adError.message +
                        ",thirdErrorMsg=" + adError.thirdSdkErrorMessage);
                // The numeric error code is turned into a string for openFail.
                param.openFail(adError.code+"",adError.message);
            }
        });

        ad.showAd(container.getActivity());

    }



    public void release(ADParam param) {
        param.setStatusClosed();
    }

    public void loadAd(final ADParam param) {


        // Loading uses whatever activity the SDK manager currently holds, while showing uses the
        // container's activity.
        Activity activity = SDKManager.getInstance().getCurrentActivity();
        final GMInterstitialAd ad = new GMInterstitialAd(activity, param.getCode());
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇
                .setImageAdSize(600, 600) //广告期望图的尺寸
                .build();
        ad.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque load success");
                param.onDataLoaded();
                // The ad is put into the map before setStatusLoadSuccess, so it is already stored
                // when load success is reported.
                interstitialAds.put(param.getId(),ad);
                param.setStatusLoadSuccess();
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress Plaque load failed." + adError.toString());
                param.setStatusLoadFail(adError.code+"",adError.message);
            }



        });

    }
}
