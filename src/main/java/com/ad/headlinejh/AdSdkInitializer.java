/*
 * Initializes the mediation ad SDK once per process through a lazily created singleton. initialize
 * builds a config from the given app id and the label that getAppName reads, then passes it with
 * SDKManager's application to GMMediationAdSdk. Once initState is 1, every later call returns at
 * once.
 */
package com.ad.headlinejh;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.vimedia.ad.common.SDKManager;

public class AdSdkInitializer {
    private static AdSdkInitializer instance;
    /**
     * Starts at 0 and is set to 1 only after GMMediationAdSdk.initialize has been called; no other
     * value is assigned.
     */
    private int initState = 0;

    public static AdSdkInitializer getInstance() {
        if (instance == null) {
            instance = new AdSdkInitializer();
        }
        return instance;
    }

    /**
     * Returns the running package's label, or null if the package manager cannot find it, in which
     * case the config gets a null app name.
     */
    private String getAppName(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void initialize(String appId) {
        if (initState == 1) return;
        if (initState == 0) {
            // A null or empty appId leaves initState at 0, so a later call with a real id still
            // initializes.
            if (!TextUtils.isEmpty(appId)) {
                GMAdConfig config = new GMAdConfig.Builder()
                        .setAppId(appId)
                        .setAppName(getAppName(SDKManager.getInstance().getApplication()))
                        .setDebug(true)
                        .setPangleOption(new GMPangleOption.Builder()
                                .setTitleBarTheme(1)
                                .build())
                        .build();
                GMMediationAdSdk.initialize(SDKManager.getInstance().getApplication(), config);
                initState = 1;
            }
        }
    }
}
