/*
 * Loads, caches and shows full-screen interstitial ads through the ad SDK, and reports each stage
 * to the matching ADParam. load builds a slot from the current screen orientation. Only once the
 * SDK reports the ad cached does load store it in adCache under the ADParam id and mark the load
 * successful. show takes the ad out of that cache, attaches a listener that forwards show, click,
 * close, skip and error events to the ADParam, and displays it in the container's activity.
 * Because show reads only adCache, a show for an id works only after that id's load has reached
 * the cached callback.
 */
package com.ad.headlinejh;

import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.core.common.utils.CommonUtils;
import com.vimedia.core.kinetic.common.param.Utils;

/*
插屏广告管理
 */
public class InterstitialFullManager {
    /**
     * Ads ready to show, keyed by ADParam id. An entry exists only between the cached callback and
     * the next show, close or discard for that id, and a later load with the same id replaces it.
     */
    private SparseArray<GMInterstitialFullAd> adCache = new SparseArray<GMInterstitialFullAd>();

    /**
     * Drops a cached ad without showing it or changing the ADParam status; a null param is
     * ignored.
     */
    public void discard( ADParam param) {
        if (param != null) {
            adCache.remove(param.getId());
        }
    }

    public void show( ADParam param, ADContainer adContainer) {
        final GMInterstitialFullAd ad = adCache.get(param.getId());
        // The entry is removed before any check, so each cached ad can be shown at most once. When
        // the container or its activity is missing, the ad is still dropped and must be loaded
        // again.
        adCache.remove(param.getId());
        if (ad != null) {
            if (adContainer != null&&adContainer.getActivity()!= null) {
                Log.d(HeadlineJHAdapter.TAG, "openPlaqueVideo : showFullScreenVideoAd");
                ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                                "  PlaqueVideo : onFullVideoAdShow");
                        // The eCPM and network id are passed on only when the SDK supplies an
                        // eCPM; the show itself is reported either way.
                        if (ad.getPreEcpm()!= null) {
                            param.setMediationInfo(ad.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(ad.getPreEcpm()));
                        }
                        param.onADShow();
                    }

                    @Override
                    public void onInterstitialFullClick() {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                                "  PlaqueVideo : onFullVideoAdClick");
                        param.onClicked();
                    }


                    @Override
                    public void onInterstitialFullClosed() {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                                "  PlaqueVideo : onFullVideoAdClosed");
                        // A normal close counts as a successful open, then close marks the ADParam
                        // closed; show has already removed the cache entry.
                        param.openSuccess();
                        close(param);
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onInterstitialFullShowFail(AdError adError) {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                                "  plaqueVideo ;errorCode=" + adError  .code +
                                ",thirdErrorCode=" + adError .thirdSdkErrorCode +
                                ",errorMsg=" + adError .message + ",thirdErrorMsg=" + adError .thirdSdkErrorMessage);
                        // A show failure reports openFail but does not call close, so the ADParam
                        // status is not set to closed on this path.
                        param.openFail(adError .code + "", adError .message);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                                "  PlaqueVideo : onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                                "  PlaqueVideo : onSkippedVideo");
                        // Skipping is handled like closing: the open counts as a success and the
                        // ADParam is closed.
                        param.openSuccess();
                        close(param);
                    }

                    @Override
                    public void onVideoError() {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                                "  PlaqueVideo : onVideoError");
                        // A playback error reports failure and then closes the ADParam, unlike the
                        // show-failure callback.
                        param.openFail("", "PlaqueVideo is error");
                        close(param);
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {

                    }

                });
                // The ad is shown in the container's activity, not in the activity it was created
                // with in load.
                ad.showAd(adContainer.getActivity());
            } else {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                        "  adContainer is null or activity is null");
                param.openFail("", "adContainer is null or activity is null");
            }
        } else {
            // Reached when no load for this id has reached the cached callback, or when the ad was
            // already shown, closed or discarded.
            Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                    "  openPlaqueVideo : TTFullScreenVideoAd " +
                    "== null  请先加载广告");
            param.openFail("", "openPlaqueVideo : TTFullScreenVideoAd " +
                    "== null  请先加载广告");
        }
    }

    /**
     * After show the removal finds nothing, since show already took the entry; the ad object is
     * not destroyed here.
     */
    public void close( ADParam param) {
        adCache.remove(param.getId());
        param.setStatusClosed();
    }

    public void load(final ADParam adParam ) {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                "  NativeInterstitial    adParam.getId:" + adParam.getId());
        // The ad is bound to the activity that is current at load time and to the ad unit code
        // from the ADParam.
        final GMInterstitialFullAd ad = new GMInterstitialFullAd(SDKManager.getInstance().getCurrentActivity(), adParam.getCode());
        int ori = SDKManager.getInstance().getApplication().getResources().getConfiguration().orientation;
        // Any orientation other than landscape, including undefined, maps to 1:
        // ORIENTATION_LANDSCAPE gives 2, and ORIENTATION_PORTRAIT or ORIENTATION_UNDEFINED gives
        // 1.
        int orientation;
        // 2 横屏，1 竖屏
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = 2;
        } else {
            orientation = 1;
        }
        // The two network-specific slot options use GMAdOptionUtil defaults, and the image size is
        // requested as 600 by 600.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setUserID(Utils.get_lsn()) //用户id
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        ad.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                //广告数据加载成功
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                        "  FullScreenVideo onRewardVideo data loaded");
                // Data loaded is reported to the ADParam, but the ad is not cached yet, so show
                // still fails until the cached callback runs.
                adParam.onDataLoaded();
            }

            @Override
            public void onInterstitialFullCached() {
                //广告缓存成功，可以进行播放
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                        "  FullScreenVideo onRewardVideoCached,load success");
                // The ad captured by this callback becomes showable only here, keyed by the id of
                // the ADParam that requested it.
                adCache.put(adParam.getId(), ad);
                adParam.setStatusLoadSuccess();
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                //广告加载失败的回调
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHPlaqueVideo " +
                        "  FullScreenVideo load failed." + adError.toString());
                // A failed load leaves adCache untouched, so an earlier cached ad with the same id
                // stays available.
                adParam.setStatusLoadFail(adError.code + "", adError.message);
            }
        });
    }

}
