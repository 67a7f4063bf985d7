/*
 * Loads, caches and shows rewarded video ads through the ad SDK, and reports each stage to the
 * matching ADParam. load stores the ad in adCache under the ADParam id only when the SDK reports
 * it cached. show takes the ad out, checks that it is ready, and attaches a listener whose close
 * handler turns the rewarded flag into success or failure. The flag is a single field for the
 * whole manager, so it holds the state of the most recent show only.
 */
package com.ad.headlinejh;

import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.core.common.ui.Toast;
import com.vimedia.core.common.utils.CommonUtils;
import com.vimedia.core.kinetic.common.param.Utils;

public class RewardVideoManager {
	/**
	 * Ads ready to show, keyed by ADParam id. close destroys any entry it still finds, while show
	 * removes the entry and destroys the ad when it closes.
	 */
	private SparseArray<GMRewardAd> adCache = new SparseArray<GMRewardAd>();
	/**
	 * Set by reward verification or by video completion, read when the ad closes, and reset at
	 * each show that passes its checks.
	 */
	private boolean rewarded = false;

	public void show(final ADParam param, ADContainer adContainer){
		final GMRewardAd ttRewardAd= adCache.get(param.getId());
		adCache.remove(param.getId());
		// The ad is removed before the readiness check, so an ad that is not ready is dropped,
		// destroyed, and must be reloaded.
		if (ttRewardAd == null || !ttRewardAd.isReady() || adContainer == null || adContainer.getActivity() == null) {
			if (ttRewardAd != null)
				ttRewardAd.destroy();
			param.openFail("","ttRewardAd is null");
			return;
		}

		// The flag is reset only after every check passes, so a failed show leaves the previous
		// value in place.
		rewarded = false;

		ttRewardAd.setRewardAdListener(new GMRewardedAdListener() {
			@Override
			public void onRewardVerify(RewardItem rewardItem) {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onRewardVerify");
				rewarded = true;
			}

			@Override
			public void onRewardedAdShow() {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onRewardedAdShow");
				// The eCPM and network id are reported only when the SDK supplies an eCPM.
				if (ttRewardAd.getPreEcpm()!= null) {
					param.setMediationInfo(ttRewardAd.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(ttRewardAd.getPreEcpm()));
				}
				param.onADShow();
			}
			@Override
			public void onRewardClick() {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onRewardedAdShow");
				param.onClicked();
			}

			@Override
			public void onRewardedAdClosed() {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onRewardedAdClosed,VideoRewarded=" + rewarded);
				// Either reward verification or a finished video is enough, so a video that
				// completes without verification still counts as rewarded.
				if (rewarded)
					param.openSuccess();
				else
					param.openFail("","HeadlineJHvideo is not rewarded");
				// show took the ad out of the cache, so it is destroyed here and not by close.
				ttRewardAd.destroy();
				close( param);
			}

			@Override
			public void onSkippedVideo() {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onSkippedVideo");
				// A skip without a reward only shows a toast; the result is still decided when the
				// ad closes.
				if (!rewarded){
					Toast.show(SDKManager.getInstance().getApplication(), "跳过视频没有奖励哦");
				}
			}
			@Override
			public void onVideoComplete() {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onVideoComplete");
				rewarded = true;
			}

			@Override
			public void onVideoError() {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onVideoError");
				// Once a reward has been earned, a video error is ignored and the close handler
				// reports success.
				if (!rewarded)
					param.openFail("","Video open error");
			}

			@Override
			public void onRewardedAdShowFail(AdError adError) {
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo video onRewardedAdShowFail;errorCode=" +
						adError.code + ",thirdErrorCode=" + adError.thirdSdkErrorCode +
						",errorMsg=" + adError.message + ",thirdErrorMsg=" + adError.thirdSdkErrorMessage);
				param.openFail(adError.code + "",adError.message);
			}
		});
		ttRewardAd.showRewardAd(adContainer.getActivity());
	}

	public void discard(ADParam param){
		if (param != null){
			adCache.remove(param.getId());
		}
	}

	public void close( ADParam param) {
		// After show this usually finds nothing, because show removed the entry. It destroys an ad
		// only when close is called for an id that was cached and never shown.
		GMRewardAd ttRewardAd= adCache.get(param.getId());
		if (ttRewardAd != null) {
			ttRewardAd.destroy();
		}
		adCache.remove(param.getId());
		param.setStatusClosed();
	}

	public void load( final ADParam adParam) {
		// A new ad object is made for each load, bound to the current activity and the ADParam
		// code; show can reach it only after onRewardVideoCached.
		GMRewardAd ttRewardAd = new GMRewardAd(SDKManager.getInstance().getCurrentActivity(), adParam.getCode());
		int ori = SDKManager.getInstance().getApplication().getResources().getConfiguration().orientation;
		int orientation;
		// 2 横屏，1 竖屏
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			orientation = 2;
		} else {
			orientation = 1;
		}
		GMAdSlotRewardVideo gmAdSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setUserID(Utils.get_lsn()) //用户id
                .setOrientation(orientation) //期望视频的播放方向
                .build();

		ttRewardAd.loadAd(gmAdSlotRewardVideo, new GMRewardedAdLoadCallback() {
			@Override
			public void onRewardVideoAdLoad() {
				//视频广告加载成功
				Log.i(HeadlineJHAdapter.TAG, "HeadlineJHvideo Reward onRewardVideo data loaded");
				adParam.onDataLoaded();
			}

			@Override
			public void onRewardVideoCached() {
				adCache.put(adParam.getId(), ttRewardAd);
				adParam.setStatusLoadSuccess();
			}

			@Override
			public void onRewardVideoLoadFail(AdError adError) {
				// A failed load leaves any earlier cache entry for this id in place.
				adParam.setStatusLoadFail(adError.code + "",adError.message);
			}
		});

	}

}
