// Stand-in for the host ad framework: gives the host's application context, taken from SDKManager.
package com.vimedia.core.kinetic.api;

import android.content.Context;

import com.vimedia.ad.common.SDKManager;

public class CoreManager {
    private static CoreManager instance;

    public static CoreManager getInstance() {
        if (instance == null) {
            instance = new CoreManager();
        }
        return instance;
    }

    public Context getContext() {
        return SDKManager.getInstance().getApplication();
    }
}
