/*
 * Routes each host call to the manager for the ADParam's open type, so a load, open or close of
 * one type always reaches the same manager object this adapter holds. Loads handle six types,
 * while opens and closes handle five: "msg" native ads are only loaded, then left for the host to
 * render and register through the param's NativeAdData. A type that matches no case is ignored and
 * nothing is recorded on the param. The splash manager comes from getInstance(), so its state is
 * shared beyond this adapter, while each other manager belongs to one adapter instance.
 */
package com.libJHAD.adapter;

import com.ad.headlinejh.AdSdkInitializer;
import com.ad.headlinejh.HeadlineBannerAdapter;
import com.ad.headlinejh.InterstitialAdManager;
import com.ad.headlinejh.InterstitialFullManager;
import com.ad.headlinejh.NativeAdLoader;
import com.ad.headlinejh.RewardVideoManager;
import com.ad.headlinejh.SplashAdManager;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;

/**
 * The class the host calls. Each ad is handed to the manager of its open type. A native ad
 * ("msg") is only loaded here: the host renders its NativeAdData and calls its register method.
 */
public class HeadlineJHAdapter {
    public static final String TAG = "HeadlineJHAdapter";

    /**
     * Created once per adapter, so a cached ad that a load leaves in a manager is what a later
     * open of the same type finds.
     */
    private final HeadlineBannerAdapter bannerAdapter = new HeadlineBannerAdapter();
    /**
     * A singleton, shared with any other code that calls SplashAdManager.getInstance(), such as a
     * launch splash opened by id.
     */
    private final SplashAdManager splashAdManager = SplashAdManager.getInstance();
    private final InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
    private final InterstitialFullManager interstitialFullManager = new InterstitialFullManager();
    private final RewardVideoManager rewardVideoManager = new RewardVideoManager();
    private final NativeAdLoader nativeAdLoader = new NativeAdLoader();

    /**
     * The tests call this once per host, after SDKManager holds the application and before any
     * load; HostTestSupport.forgetSdkInit clears it again.
     */
    public void init(String appId) {
        AdSdkInitializer.getInstance().initialize(appId);
    }

    public void loadAD(ADParam param) {
        switch (param.getOpenType()) {
            // Banner and splash loads only mark the param loaded; in the tests a banner's own data
            // arrives on open, recorded as dataLoaded after loadSuccess.
            case "banner":
                bannerAdapter.markLoadSuccess(param);
                break;
            case "splash":
                splashAdManager.markLoadSuccess(param);
                break;
            case "plaque":
                interstitialAdManager.loadAd(param);
                break;
            case "plaqueVideo":
                interstitialFullManager.load(param);
                break;
            case "video":
                rewardVideoManager.load(param);
                break;
            // Native ads have no open or close case: the loaded NativeAdData is set on the param,
            // and showing begins when the host calls its registerView.
            case "msg":
                nativeAdLoader.loadNativeAd(param);
                break;
        }
    }

    /**
     * Expects a prior loadAD for the same param; in the tests an open with nothing loaded is
     * reported as an openFail record on the param.
     */
    public void openAD(ADParam param, ADContainer container) {
        switch (param.getOpenType()) {
            case "banner":
                bannerAdapter.openBanner(param, container);
                break;
            case "splash":
                splashAdManager.openSplash(param, container);
                break;
            case "plaque":
                interstitialAdManager.showAd(param, container);
                break;
            case "plaqueVideo":
                interstitialFullManager.show(param, container);
                break;
            case "video":
                rewardVideoManager.show(param, container);
                break;
        }
    }

    /**
     * For plaque the cached ad is dropped, so a later openAD fails; a banner closed before its
     * data arrives is never shown.
     */
    public void closeAD(ADParam param) {
        switch (param.getOpenType()) {
            case "banner":
                bannerAdapter.closeBanner(param);
                break;
            case "splash":
                splashAdManager.closeSplash(param);
                break;
            case "plaque":
                interstitialAdManager.removeAd(param);
                break;
            case "plaqueVideo":
                interstitialFullManager.close(param);
                break;
            case "video":
                rewardVideoManager.close(param);
                break;
        }
    }
}
