// Stand-in for the host ad framework: holds the application, tracks the current activity and makes the named ad layers.
package com.vimedia.ad.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SDKManager {
    private static SDKManager instance;

    private Application application;
    private Activity currentActivity;
    private final Map<Activity, Map<String, FrameLayout>> layers = new WeakHashMap<>();

    public static SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public FrameLayout getLayout(String name) {
        return getLayout(currentActivity, name);
    }

    FrameLayout getLayout(Activity activity, String name) {
        Map<String, FrameLayout> byName = layers.get(activity);
        if (byName == null) {
            byName = new HashMap<>();
            layers.put(activity, byName);
        }
        FrameLayout layer = byName.get(name);
        if (layer == null) {
            layer = new FrameLayout(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(layer, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            byName.put(name, layer);
        }
        return layer;
    }
}
