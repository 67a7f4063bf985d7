/*
 * Turns the result of a native ad load into a NativeAdData for the ADParam. onAdLoaded uses only
 * the first ad, copies its text, icon and images, picks a logo and network tag from the platform
 * id, and chooses a render type from the image mode, bridging video events when the ad is a video.
 * It then creates a NativeRegisterListener that holds the GMViewBinder builder, whose view ids are
 * filled in later when the app registers its views, and reports the data as loaded.
 */
package com.ad.headlinejh;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.ad.headlinejuhe.R;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.ad.nat.NativeAdData;
import com.vimedia.core.common.utils.BitmapUtils;
import com.vimedia.core.common.utils.CommonUtils;
import com.vimedia.core.kinetic.api.CoreManager;

import java.util.ArrayList;
import java.util.List;

class NativeLoadListener implements GMNativeAdLoadCallback {
    final NativeAdLoader loader;

    final ADParam param;

    NativeLoadListener(NativeAdLoader loader, ADParam param) {
        this.loader = loader;
        this.param = param;
    }

    @Override
    public void onAdLoaded(List<GMNativeAd> ads) {

        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  LoadAd data loaded");
        // onDataLoaded is reported before the list is checked, so an empty result still produces a
        // data-loaded call followed by a load failure.
        param.onDataLoaded();

        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  data is null");
            param.setStatusLoadFail("", "data is null");
            return;
        }
        // Any ads after the first are ignored.
        GMNativeAd data = ads.get(0);

        if (data.getPreEcpm() != null) {
            param.setMediationInfo(data.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(data.getPreEcpm()));
        }

        NativeAdData adData = new NativeAdData(SDKManager.getInstance().getApplication(), param);

        adData.setData(data);
        adData.setTittle(data.getTitle());
        adData.setDesc(data.getDescription());
        // Interaction type 4 gets the first label and every other type gets the second; the same
        // string is later matched against text views when views are registered.
        adData.setButtonText(data.getInteractionType() == 4 ?"点击下载":"点击查看");
        adData.setIconBitmapUrl(data.getIconUrl());

        Log.i("SHLog", "ttNativeAd.getAdNetworkPlatformId() = " + data.getAdNetworkPlatformId());
        // The platform id picks the jh_ad_type tag and the logo bitmap; ids not listed leave both
        // unset, and loading continues.
        switch (data.getAdNetworkPlatformId()) {
            case -3:
            case -2:
            case 1:
                param.setExtraInfo("jh_ad_type", "headline");
                adData.setAdLogo(BitmapFactory.decodeResource(SDKManager.getInstance().getApplication().getResources(),R.drawable.tt_ad_logo));
                break;
            case 2:
            case 4:
            case 5:
                param.setExtraInfo("jh_ad_type", "mobvista");
                // For these ids the network's own logo view is rendered to a bitmap when present,
                // with the bundled logo as the fallback.
                if(null != data.getAdLogoView())
                {
                    adData.setAdLogo(loader.renderViewToBitmap(data.getAdLogoView()));
                }
                else {
                    adData.setAdLogo(BitmapFactory.decodeResource(SDKManager.getInstance().getApplication().getResources(),R.drawable.tt_ad_logo));
                }
                break;
            case 3:
                param.setExtraInfo("jh_ad_type", "gdt");
                // The bundled logo is given alpha 1 out of 100, which applyAlpha turns into an
                // alpha byte of 2.
                adData.setAdLogo(NativeAdLoader.applyAlpha(BitmapUtils.getBitmapFromResource(CoreManager.getInstance().getContext().getResources(),R.drawable.gdt_white), 1));
                break;
            case 7:
                param.setExtraInfo("jh_ad_type", "kuaishou");
                adData.setAdLogo(BitmapScaler.scale(BitmapFactory.decodeResource(SDKManager.getInstance().getApplication().getResources(),R.drawable.ksad_logo),30,30));
                break;
            case 8:
                param.setExtraInfo("jh_ad_type", "sigmob");
                adData.setAdLogo(BitmapScaler.scale(BitmapFactory.decodeResource(SDKManager.getInstance().getApplication().getResources(),R.drawable.sg_logo),30,30));
                break;
            case 6:
                param.setExtraInfo("jh_ad_type", "baidu");
                adData.setAdLogo(BitmapFactory.decodeResource(SDKManager.getInstance().getApplication().getResources(),R.drawable.baidu_ad_logo));
                break;
        }

        // Image list order is the main image URL first, then the first non-empty entry of the
        // image list, then the icon URL only if both gave nothing. For example, main url a and
        // list [empty, b, c] give [a, b]; an empty main url with an empty list gives [icon].
        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            imgList.add(0, data.getImageUrl());
        }
        if (data.getImageList() != null && data.getImageList().size() > 0) {
            for (int i = 0; i < data.getImageList().size(); i++) {
                if (TextUtils.isEmpty(data.getImageList().get(i))) {
                    continue;
                }
                imgList.add( data.getImageList().get(i));
                // Stops after the first non-empty entry, so at most one list image is added.
                break;
            }
        }
        if (imgList.size() == 0) {
            imgList.add( data.getIconUrl());
        }
        adData.setImageList(imgList);

        // The builder starts from the container layout and collects view ids; only the media view
        // id is known now, and the rest is added in NativeRegisterListener.registerAd.
        GMViewBinder.Builder builder = new GMViewBinder.Builder(R.layout.ttjh_native_container_layout);
        String renderType = "";
        switch (data.getAdImageMode()) {
            case 5:
            case 15:
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  Type is video");
                renderType = "video";
                TTMediaView mediaView = (TTMediaView) LayoutInflater.from(SDKManager.getInstance().getApplication()).inflate(R.layout.ttjh_native_media_layout,null);
                // The load event is sent right away, and only if a media listener is already set
                // on the data at this point.
                if (adData.getMediaListener() != null) {
                    adData.getMediaListener().onVideoLoad();
                }
                // Each video callback is forwarded only if a media listener is set when it fires,
                // so a listener attached later still receives later events.
                data.setVideoListener(new GMVideoListener() {
                    @Override
                    public void onVideoStart() {
                        if (adData.getMediaListener() != null) {
                            adData.getMediaListener().onVideoAdStartPlay();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (adData.getMediaListener() != null) {
                            adData.getMediaListener().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoResume() {
                        if (adData.getMediaListener() != null) {
                            adData.getMediaListener().onVideoAdContinuePlay();
                        }
                    }

                    @Override
                    public void onVideoCompleted() {
                        if (adData.getMediaListener() != null) {
                            adData.getMediaListener().onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {

                    }

                    @Override
                    public void onVideoError(AdError error) {
                        if (adData.getMediaListener() != null) {
                            adData.getMediaListener().onVideoError(error.code,"ErrorMsg:"+error.toString());
                        }
                    }
                });
                adData.setMediaView(mediaView);
                builder.mediaViewIdId(R.id.tt_native_media_view);
                break;
            case 2:
            case 3:
            case 16:
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  Type is img");
                renderType = "SignleImg";
                break;
            case 4:
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  Type is group img");
                renderType = "GroupImgs";
                break;
            default:
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  Type unknown");
                // An unlisted image mode fails the load and returns before
                // setNativeDataLoadSuccess, so no data reaches the param.
                param.setStatusLoadFail("","Unknown renderType");
                return;
        }

        adData.setRenderType(renderType);

        NativeRegisterListener registerListener = new NativeRegisterListener(this,adData,builder,data);

        adData.setRegisterListener(registerListener);


        // Success is reported only after the render type and register listener are set on the
        // data.
        param.setNativeDataLoadSuccess(adData);

        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  Msg load success");
    }

    @Override
    public void onAdLoadedFail(AdError adError) {
        param.setStatusLoadFail(adError.code+"",adError.message);
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  load failed:"+adError.toString());
    }
}
