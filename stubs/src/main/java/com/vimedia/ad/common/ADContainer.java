// Stand-in for the host ad framework: an activity that ad views are shown in, on SDKManager's named layers.
package com.vimedia.ad.common;

import android.app.Activity;
import android.view.View;

public class ADContainer {
    private final Activity activity;

    public ADContainer(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addADView(View view, String name) {
        SDKManager.getInstance().getLayout(activity, name).addView(view);
    }
}
