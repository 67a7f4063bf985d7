/*
 * Sets up a host before each test the way the adapter expects one, and gives the subclasses short
 * forms for loading, opening, tapping and waiting. loaded, opened and tap each idle the
 * Robolectric main looper afterwards, so callbacks the managers post have already run when the
 * caller checks records or views.
 */
package com.ad.headlinejh;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host's part, as the host joins the adapter: SDKManager started with the application, an
 * activity, and the adapter initialized with an app id.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestSupport {
    protected Activity activity;
    protected HeadlineJHAdapter adapter;

    @Before
    public void startHost() {
        SDKManager.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new HeadlineJHAdapter();
        adapter.init("5001");
        // The splash track list is reached through a static call and outlives a single test, so it
        // is emptied here to keep earlier tracks out of later assertions.
        ADParam.getSplashTracks().clear();
    }

    /**
     * Makes a fresh ADParam on each call; the idle lets an asynchronous load finish, so the
     * returned param already holds its load records.
     */
    protected ADParam loaded(int id, String openType, String code) {
        ADParam param = new ADParam(id, openType, code);
        adapter.loadAD(param);
        idle();
        return param;
    }

    protected ADParam opened(int id, String openType, String code) {
        ADParam param = loaded(id, openType, code);
        adapter.openAD(param, new ADContainer(activity));
        idle();
        return param;
    }

    /**
     * idle() runs only what is due now; idle(ms) also moves the fake clock forward, which is what
     * fires delayed posts such as countdown ticks.
     */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The stand-in's view with this tag on the activity, or null. */
    protected View find(String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /**
     * Throws NullPointerException when no view carries the tag.
     */
    protected void tap(String tag) {
        find(tag).performClick();
        idle();
    }

    /** Back to a host whose SDK was never initialized. */
    protected static void forgetSdkInit() throws ReflectiveOperationException {
        // Clears the static AdSdkInitializer "instance" and GMMediationAdSdk "config" fields; with
        // a null target, Field.set writes the static value.
        for (Class<?> owner : new Class<?>[] {AdSdkInitializer.class, GMMediationAdSdk.class}) {
            Field field = owner.getDeclaredField(owner == AdSdkInitializer.class ? "instance" : "config");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Returns a fixed-size list; List.equals compares element by element, so it can be checked
     * against any record list.
     */
    protected static List<String> lines(String... lines) {
        return Arrays.asList(lines);
    }
}
