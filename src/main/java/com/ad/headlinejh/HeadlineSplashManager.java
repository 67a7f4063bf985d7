/*
 * Shows a full-screen splash built from one native ad loaded through the mediation SDK. The flow
 * is fixed: showSplash calls initView, which inflates the layout and starts the countdown, then
 * checks the ids and initializes the SDK. loadAd then requests the ad, loadPicture fetches its
 * image, and showNativeAd lays the image out and registers the clickable views. The load failure,
 * image failure, skip tap and countdown end all go through notifyResult, which reports the result
 * and then calls closeAd to remove the view. The view fields are rebound on each initView, and the
 * shown flag is set by handleShow and cleared by showSplash and closeAd.
 */
package com.ad.headlinejh;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad.headlinejuhe.R;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.libJHAD.HeadlineNativeAD.TTCountDownView;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.core.common.img.PictureLoader;
import com.vimedia.core.common.ui.UIConmentUtil;
import com.vimedia.core.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadlineSplashManager
{
    /**
     * Root of the inflated splash layout. Null means no splash is attached, and showNativeAd
     * returns early then, so a picture that arrives after closeAd is dropped.
     */
    private TTNativeAdView adView;
    private RelativeLayout splashBackground;
    private ImageView landscapeImage;
    private ImageView verticalImage;
    private ImageView checkImmediatelyView;
    private ImageView appIconView;
    private TextView appNameView;
    /**
     * initView gives it both the timer listener and, through setupClickListener, the skip tap
     * listener.
     */
    private TTCountDownView countDownView = null;
    /**
     * Captured once in initView when the view is inflated, and read in showNativeAd to choose the
     * layout.
     */
    private boolean isPortrait;
    private ADParam adParam = null;
    /**
     * Set true only in handleShow. The skip tap passes it straight to notifyResult as the result.
     */
    public boolean shown = false;

    /**
     * The constructor overwrites this, so getInstance returns the most recently constructed
     * object.
     */
    private static HeadlineSplashManager instance;
    /**
     * Assigned in showSplash only after checkIds passes. It is used for tracking events whenever
     * adParam is null.
     */
    private String codeId;

    /**
     * Reads the icon of the activity's own package. It is shown beside the app name in the
     * portrait-with-landscape-picture layout.
     */
    private Bitmap getAppIconBitmap(Activity rootActivity) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        try {
            packageManager = rootActivity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(rootActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        Drawable appIcon = packageManager.getApplicationIcon(applicationInfo);
        // Icons that are not BitmapDrawable (adaptive, vector, layer) are drawn into an ARGB_8888
        // bitmap at their intrinsic size.
        if (!(appIcon instanceof BitmapDrawable)) {
            Bitmap bitmap = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            appIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            appIcon.draw(canvas);
            return bitmap;
        } else {
            return ((BitmapDrawable) appIcon).getBitmap();
        }
    }

    /**
     * Called from initView after the fields are bound to the new view, so countDownView is already
     * set.
     */
    private void setupClickListener() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shown is set only once the ad has been displayed, so an earlier tap reports failure.
                notifyResult(shown);
            }
        });
    }

    /**
     * The bitmap loads asynchronously. On success, the same activity and ad are passed on to
     * showNativeAd.
     */
    private void loadPicture(Activity rootActivity, GMNativeAd ad) {
        String imageUrl = ad.getImageUrl();
        // Falls back to the first image in the list. With neither, the splash ends as failed.
        if (imageUrl == null) {
            if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
                notifyResult(false);
                return;
            }
            imageUrl = ad.getImageList().get(0);
        }
        PictureLoader.getInstance().getPictureBitmap(rootActivity, imageUrl, new PictureLoader.PictureBitmapListener() {
            @Override
            public void onLoadFail(String url, String error) {
                Log.e(HeadlineJHAdapter.TAG, "Ad picture is null");
                notifyResult(false);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                showNativeAd(rootActivity, ad, bitmap);
            }
        });
    }

    /**
     * Fills the views that initView already inflated and attached. The main image view is recorded
     * in the view binder, and the same view list is registered for clicks.
     */
    private void showNativeAd(Activity rootActivity, GMNativeAd ad, Bitmap bitmap) {
        if (adView == null)
            return;

        // The countdown is started here as well as in initView, and is raised above the image
        // views that are filled below.
        countDownView.startCountDown();
        countDownView.bringToFront();

        TTViewBinder.Builder builder = new TTViewBinder.Builder(R.layout.ttjh_native_splash);
        List<View> clickViews=new ArrayList<>();
        // Portrait screen with a landscape picture: show it centered with the app icon and name
        if (isPortrait && bitmap.getHeight() <= bitmap.getWidth()) {
            adView.setBackgroundResource(R.drawable.vigame_splash_bg);
            WindowManager windowManager = rootActivity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            // The width is 90% of the screen and the height keeps the picture's ratio. For
            // example, a 1080-pixel screen gives 972, and a 640x360 picture gives a height of
            // 972*360/640 = 546 after integer division.
            int imageWidth = screenWidth * 9 / 10;
            int imageHeight = imageWidth * bitmap.getHeight() / bitmap.getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalImage.setLayoutParams(params);
            verticalImage.setImageBitmap(bitmap);
            clickViews.add(verticalImage);
            builder.mainImageId(verticalImage.getId());

            checkImmediatelyView.setVisibility(View.VISIBLE);
            clickViews.add(checkImmediatelyView);

            appIconView.setImageBitmap(getAppIconBitmap(rootActivity));
            clickViews.add(appIconView);
            appNameView.setText(getAppName(rootActivity));
            clickViews.add(appNameView);
        } else {

            // On a landscape screen, or with a portrait picture, only landscapeImage is filled and
            // clickable.
            landscapeImage.setImageBitmap(bitmap);
            clickViews.add(landscapeImage);
            builder.mainImageId(landscapeImage.getId());
        }


        // Hidden once the ad picture is laid out on top of it.
        splashBackground.setVisibility(View.INVISIBLE);

        // The same list is passed as both the click views and the creative views.
        ad.registerView(adView, clickViews, clickViews, builder.build());

        // Attached after registerView. Clicks and shows are reported through handleClick and
        // handleShow.
        ad.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdClick() {
                handleClick(adParam);
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageSplash  splash clicked");
            }

            @Override
            public void onAdShow() {
                // Mediation info is set only when the ad has a pre-ecpm and adParam exists. The
                // value is passed through CommonUtils.deteleFloatPoint first.
                if (ad.getPreEcpm() != null && adParam != null) {
                    adParam.setMediationInfo(ad.getAdNetworkRitId(), CommonUtils.deteleFloatPoint(ad.getPreEcpm()));
                }
                handleShow(adParam);
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageSplash  splash onAdShow");
            }
        });
    }

    /**
     * Requests one 640x360 native ad. A failed or empty load tracks the event and ends the splash
     * as failed.
     */
    private void loadAd(final Activity rootActivity, final String codeId) {
        // GDT video plays muted and is limited to 5 to 15 seconds. The detail page is disabled.
        GMAdSlotGDTOption gdtOption = new GMAdSlotGDTOption.Builder()
                .setGDTAutoPlayMuted(true)
                .setGDTDetailPageMuted(false)
                .setGDTEnableDetailPage(false)
                .setGDTEnableUserControl(false)
                .setGDTMaxVideoDuration(15)
                .setGDTMinVideoDuration(5)
                .setAutoPlayPolicy(1)
                .build();
        GMAdSlotBaiduOption baiduOption = new GMAdSlotBaiduOption.Builder()
                .setDownloadAppConfirmPolicy(2)
                .setCacheVideoOnlyWifi(true)
                .build();
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setMuted(true)
                .setGMAdSlotGDTOption(gdtOption)
                .setGMAdSlotBaiduOption(baiduOption)
                .setAdStyleType(2)
                .setImageAdSize(640,360)
                .setAdCount(1)
                .build();
        // Built on the application context from SDKManager rather than the activity. The activity
        // is still passed on for picture loading and layout.
        GMUnifiedNativeAd unifiedNativeAd = new GMUnifiedNativeAd(
                SDKManager.getInstance().getApplication(), codeId);
        unifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageSplash  LoadAd data loaded");
                // Only the first ad is used, which matches setAdCount(1). A null or empty list
                // ends the splash as failed without a failure track event.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADSUCC, codeId);
                    loadPicture(rootActivity, ads.get(0));
                } else {
                    Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageSplash  data is null");
                    notifyResult(false);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageSplash  load failed:" + adError.toString());
                ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADDATAFAIL, codeId);
                notifyResult(false);
            }
        });
    }

    /**
     * Forwards the click to adParam when present. Otherwise it tracks a CLICKED event with the
     * stored codeId.
     */
    private void handleClick(ADParam ad) {
        Log.d(HeadlineJHAdapter.TAG, "clickedAD");
        if (ad != null) {
            ad.onClicked();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.CLICKED, codeId);
        }
    }

    /**
     * shown is set before reporting, so a skip tap after this point reports success.
     */
    private void handleShow(ADParam ad) {
        Log.d(HeadlineJHAdapter.TAG, "showAD");
        shown = true;
        if (ad != null) {
            ad.onADShow();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.SHOW, codeId);
        }
    }

    /**
     * Closing always follows the report. For example, a skip tap after onAdShow gives succ true,
     * which calls openSuccess, marks the status closed and removes the view. Without adParam, only
     * a LOADFAIL event is tracked, whatever succ is.
     */
    private void notifyResult(boolean succ) {
        if (adParam != null) {
            if (succ) {
                adParam.openSuccess();
            } else {
                adParam.openFail("", "");
            }
            adParam.setStatusClosed();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, codeId);
        }
        closeAd(adParam);
    }

    /**
     * A new view is inflated on every call. If a view already exists, it is closed and removed
     * first, so its countdown can no longer end the new splash.
     */
    private boolean initView(Activity ctx, ADContainer container) {

        // Tears down any splash still on screen before a new one is inflated.
        if (adView != null) {
            closeAd(adParam);
        }

        isPortrait = UIConmentUtil.isScreenPortrait(ctx);

        // Inflated with no root, so the layout params come from whichever attach path is used
        // below.
        adView = (TTNativeAdView) ctx.getLayoutInflater().inflate(R.layout.ttjh_native_splash, null);

        // showSplash passes a null container, so through that path the view is always added with
        // addContentView at full size.
        if (container != null) {
            container.addADView(adView, "splash");
        } else {
            ctx.addContentView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        // Rebinding every field to the new view means later calls act on this splash only.
        splashBackground = adView.findViewById(R.id.tt_native_splash_bg);
        countDownView = adView.findViewById(R.id.countDownView);
        landscapeImage = adView.findViewById(R.id.img_landscape_big);
        verticalImage = adView.findViewById(R.id.img_vertical_big);
        checkImmediatelyView = adView.findViewById(R.id.img_check_immediately);
        appIconView = adView.findViewById(R.id.img_app_icon);
        appNameView = adView.findViewById(R.id.tv_app_name);
        // onFinish() ends the splash with a success result. onStart() only logs.
        countDownView.setCountDownTimerListener(new TTCountDownView.CountDownTimerListener() {
            @Override
            public void onFinish() {
                Log.d(HeadlineJHAdapter.TAG, "Countdown time finish");
                notifyResult(true);
            }

            @Override
            public void onStart() {
                Log.d(HeadlineJHAdapter.TAG, "Start time Count");
            }
        });

        setupClickListener();
        // The countdown runs from inflation, before any ad loads, so its end also limits how long
        // the load and the picture can take.
        countDownView.startCountDown();
        countDownView.bringToFront();

        // Always returns true, so showSplash always proceeds past this call.
        return true;
    }

    /**
     * A null or empty id ends the splash right away through notifyResult(false), which also
     * removes the view.
     */
    private boolean checkIds(String codeId, String appId) {

        if (codeId == null || codeId.length() == 0 || appId == null || appId.length() == 0) {
            notifyResult(false);
            return false;
        }
        return true;
    }

    public HeadlineSplashManager() {
        instance = this;
    }

    /**
     * Lazily creates the instance on first use.
     */
    public static HeadlineSplashManager getInstance() {
        if (instance == null) {
            instance = new HeadlineSplashManager();
        }
        return instance;
    }

    /**
     * Returns the application label of the activity's own package, shown next to the icon.
     */
    private String getAppName(Activity rootActivity) {

        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        try {
            packageManager = rootActivity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(rootActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    /**
     * shown is cleared before loading. Only the ad's show sets it, so a skip tap before that fails.
     */
    public void showSplash(final Activity activity, final String codeId, final String appId, String des) {
        // The view is attached and the countdown starts before the ids are checked. Missing ids
        // then close it again at once.
        if (initView(activity,null)) {
            shown = false;
            Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageSplash  appId=" + appId + " codeId=" + codeId);
            if (checkIds(codeId, appId)) {
                // The SDK is initialized with the appId before each load.
                AdSdkInitializer.getInstance().initialize(appId);
                this.codeId=codeId;
                loadAd(activity, codeId);
            } else {
                // checkIds has already gone through notifyResult by this point. This reports a
                // failure again, carrying the reason text.
                if(adParam!=null){
                    adParam.openFail("","AppId or codeId is empty");
                    adParam.setStatusClosed();
                }
            }
        }
    }

    /**
     * Calling this again is harmless because adView is null after the first call. Detaching works
     * whichever parent the view was added to.
     */
    public void closeAd(ADParam param) {
        if(param!=null){
            param.setStatusClosed();
        }

        shown = false;
        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adView = null;
        }
    }
}
