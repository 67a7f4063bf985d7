package com.ad.headlinejh;

import android.util.Log;

import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;

public class SplashAdManager2 {

    /**
     * Closing the splash is reported as a successful open before the status is set to closed.
     */
    public void closeSplash(ADParam param) {
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress close Splash");
        param.openSuccess();
        param.setStatusClosed();
    }

    public void openSplash(ADParam param, ADContainer adContainer){
        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHExpress openSplash");
        // The splash is shown by the SplashAdManager singleton from param alone; adContainer plays
        // no part.
        SplashAdManager.getInstance().openSplashFromParam(param);
    }

    public void markLoadSuccess(ADParam param){
        param.setStatusLoadSuccess();
    }

}
