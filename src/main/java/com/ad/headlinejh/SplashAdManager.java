/*
 * Shows a full-screen splash ad using state shared through one instance. openSplash finds or
 * inflates the splash layout, hides it, initializes the SDK when given an app id, and calls
 * loadSplashAd. Its callback either closes on failure or calls showSplashAd to reveal the layout
 * and show the ad. Load failure, timeout, dismiss, skip, show failure and the wait after a click
 * all lead to closeSplash. closeSplash removes the layout and, for a param-opened splash, reports
 * success if the ad was shown, then marks the param closed. Without an ADParam, events go to
 * ADParam.splashTrack under the splash id.
 */
package com.ad.headlinejh;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ad.headlinejuhe.R;
import com.bytedance.msdk.adapter.mintegral.MintegralNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.core.common.utils.CommonUtils;
import com.vimedia.core.common.utils.HandlerUtil;

public class SplashAdManager {

    /**
     * Set only by openSplashFromParam and cleared by closeSplash. Null means the splash was opened
     * by id, so its events are tracked instead of reported.
     */
    private ADParam adParam = null;
    private RelativeLayout splashLayout = null;
    /**
     * True from openSplash until the task posted by closeSplash runs.
     */
    public boolean isActive = false;
    private String splashId = "";
    /**
     * Set by onAdShow. closeSplash calls openSuccess only when it is true, so a splash that never
     * showed closes without success.
     */
    private boolean isAdShown = false;

    private FrameLayout splashContainer;
    public GMSplashAd splashAd;

    private static SplashAdManager instance;

    /**
     * The constructor stores itself as the shared instance, so each new SplashAdManager replaces
     * the one getInstance returns.
     */
    public SplashAdManager() {
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            // The constructor assigns instance itself, so the new object need not be stored here.
            new SplashAdManager();
        }
        return instance;
    }

    private void showSplashAd(GMSplashAd ad){
        // Without a loaded ad or a layout there is nothing to show, so the splash is closed at
        // once.
        if (ad != null && splashLayout != null){
            splashLayout.setVisibility(View.VISIBLE);
            splashContainer.removeAllViews();
            ad.setAdSplashListener(new TTSplashAdListener() {
                // The dismiss, skip, show-fail and post-click paths can each reach removeOnce for
                // one ad. Once done is set, later calls return without closing again.
                boolean done = false;
                void removeOnce() {
                    if (done) return;
                    done = true;
                    Log.i(HeadlineJHAdapter.TAG,"HeadlineJHSplash    removeADSplash");
                    ad.setAdSplashListener(null);
                    SplashAdManager.this.closeSplash();
                }


                @Override
                public void onAdShow() {
                    Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    onAdShow");
                    isAdShown = true;
                    if (adParam != null) {
                        // This reads the splashAd field, which is the same object the load
                        // callback passed to showSplashAd.
                        if (splashAd.getPreEcpm() != null) {
                            adParam.setMediationInfo(splashAd.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(splashAd.getPreEcpm()));
                        }
                        adParam.onADShow();
                    } else {
                        ADParam.splashTrack("headline", ADParam.EVENTStatus.SHOW, splashId);
                    }
                }

                @Override
                public void onAdClicked() {
                    Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    onAdClicked");
                    if (adParam != null) {
                        adParam.onClicked();
                    } else {
                        ADParam.splashTrack("headline", ADParam.EVENTStatus.CLICKED, splashId);
                    }

                    // Remove the splash 5 seconds after a click
                    (new Thread() {
                        public void run() {
                            try {
                                sleep(5000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            removeOnce();
                        }
                    }).start();
                }

                @Override
                public void onAdDismiss() {
                    Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    onAdTimeOver");
                    removeOnce();
                }

                @Override
                public void onAdShowFail(AdError adError) {
                    Log.i(HeadlineJHAdapter.TAG,
                            "HeadlineJHSplash    splash onAdShowFail ;errorCode=" + adError.code + ",thirdErrorCode=" + adError.thirdSdkErrorCode + ",errorMsg=" + adError.message + ",thirdErrorMsg=" + adError.thirdSdkErrorMessage);
                    // A show failure reports to the param, then closes the splash.
                    if (adParam != null) {
                        adParam.openFail("" + adError.code, adError.message);
                    }
                    removeOnce();
                }

                @Override
                public void onAdSkip() {
                    Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    onAdSkip");
                    removeOnce();
                }

            });

            ad.showAd(splashContainer);
        }else{
            closeSplash();
        }

    }

    private void loadSplashAd(String unitId){
        // Each load replaces any earlier ad in splashAd and builds the new one on SDKManager's
        // current activity.
        splashAd = new GMSplashAd(SDKManager.getInstance().getCurrentActivity(), unitId);

        // The image size is the current activity's full screen width and height, and
        // setTimeOut(5000) bounds this load at 5000 ms.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(SDKManager.getInstance().getCurrentActivity()), UIUtils.getScreenHeight(SDKManager.getInstance().getCurrentActivity()))
                .setSplashPreLoad(true)//是否进行预加载
                .setMuted(false)//广告静音模式
                .setVolume(1.0f)//广告音量
                .setTimeOut(5000)//本次广告加载的超时时间，单位ms
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();
        MintegralNetworkRequestInfo mintegralRequestInfo = new MintegralNetworkRequestInfo("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_APP_KEY", "YOUR_MINTEGRAL_UNIT_ID");
        splashAd.loadAd(adSlot, mintegralRequestInfo,new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    Splash load failed,time out");
                // With no param, the failure is tracked as LOADFAIL under splashId; with one, it
                // is reported as openFail with an empty code. Either way the splash then closes.
                if (adParam == null){
                    ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, splashId);
                }else{
                    adParam.openFail("", "Splash load failed,time out");
                }

                closeSplash();
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    Splash load failed." + adError.toString());
                if (adParam == null){
                    ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, splashId);
                }else{
                    adParam.openFail(""+adError.code,adError.message);
                }
                closeSplash();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    Splash load success");
                // Load success is tracked only for id-opened splashes. A param-opened splash
                // reports nothing until onAdShow and closeSplash.
                if (adParam == null){
                    ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADSUCC, splashId);
                }
                showSplashAd(splashAd);
            }
        });
    }

    /**
     * Storing the param first makes every later callback of this splash report to it. The empty
     * appId keeps this path from calling the SDK initializer.
     */
    protected void openSplashFromParam(ADParam param) {
        adParam = param;
        openSplash(param.getCode(), "", "");
    }

    public void openSplash(String pid, String appId, String channelId) {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHSplash    openSplash - id = " + pid + " appId = " + appId + "  appKey = " + channelId);
        // Each open resets the shared fields, so a second open before the first closes takes over
        // splashId, isAdShown and the layout.
        splashId = pid;
        isActive = true;
        isAdShown = false;
        // The layout is reused if the current activity already has it; otherwise it is inflated
        // and added full size to SDKManager's "splash" layout.
        splashLayout = SDKManager.getInstance().getCurrentActivity().findViewById(R.id.headline_splash_layout);
        if (splashLayout == null) {
            splashLayout = (RelativeLayout) View.inflate(SDKManager.getInstance().getCurrentActivity(), R.layout.activity_splash_headline, null);
            SDKManager.getInstance().getLayout("splash").addView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        splashContainer = splashLayout.findViewById(R.id.splash_container);

        // The layout stays hidden until showSplashAd makes it visible after a successful load, so
        // nothing shows while loading.
        splashLayout.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(appId)) {
            AdSdkInitializer.getInstance().initialize(appId);
        }

        Log.i("HeadLineSplashActivity","HeadLineSplashActivity00000000000");

        loadSplashAd(pid);
    }

    /**
     * View work is posted through HandlerUtil because this is called from SDK callbacks and the
     * post-click thread. The param is let go once it is closed, so a second call finds splashLayout
     * and adParam null and skips both, and a later splash by id is tracked, not reported to it.
     */
    public void closeSplash() {
        HandlerUtil.post(new Runnable() {
            public void run() {
                if (splashLayout != null) {
                    ViewGroup parent = (ViewGroup)splashLayout.getParent();
                    if (parent != null) {
                        parent.removeView(splashLayout);
                    }

                    splashLayout = null;
                }

                isActive = false;
                if (adParam != null) {
                    // openSuccess is reported before setStatusClosed, and only if onAdShow ran.
                    if (isAdShown) {
                        adParam.openSuccess();
                    }

                    adParam.setStatusClosed();
                    adParam = null;
                }

                // Reset even when adParam is null, ready for the next open.
                isAdShown = false;
            }
        });
    }

    /**
     * Reports success and then closed straight to the given param, without touching the layout or
     * the shared fields.
     */
    public void closeSplash(ADParam param) {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress close Splash");
        param.openSuccess();
        param.setStatusClosed();
    }

    /**
     * adContainer is unused. The open runs on the shared instance from getInstance, which need not
     * be this object.
     */
    public void openSplash(ADParam param, ADContainer adContainer){
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress openSplash");
        SplashAdManager.getInstance().openSplashFromParam(param);
    }

    /**
     * Only marks the param as loaded; no ad is fetched here.
     */
    public void markLoadSuccess(ADParam param){
        param.setStatusLoadSuccess();
    }
}
