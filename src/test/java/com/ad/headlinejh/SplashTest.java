package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.headlinejuhe.R;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;

import org.junit.Before;
import org.junit.Test;

public class SplashTest extends HostTestSupport {

    @Before
    public void freshSplashManager() {
        new SplashAdManager();
    }

    private View splashLayout() {
        return activity.findViewById(R.id.headline_splash_layout);
    }

    @Test
    public void showsInItsLayoutAndClosesOnceAfterClickAndDismiss() throws InterruptedException {
        ADParam param = opened(1, "splash", "s1");
        View layout = splashLayout();
        assertSame(SDKManager.getInstance().getLayout("splash"), layout.getParent());
        assertSame(layout.findViewById(R.id.splash_container), find("ad").getParent());

        tap("ad");
        idle(3000);
        // The layout must be gone within the 3000 ms idled after the click, while closed is only
        // checked after a further 5200 ms of real time.
        assertNull(splashLayout());
        Thread.sleep(5200);
        idle();
        assertEquals(lines("loadSuccess", "show", "click", "openSuccess", "closed"), param.getRecords());
    }

    @Test
    public void aLoadFailureFailsTheOpenAndRemovesTheLayout() {
        ADParam param = opened(2, "splash", "");
        assertNull(splashLayout());
        assertEquals(lines("loadSuccess", "openFail(1002,empty ad unit code)", "closed"), param.getRecords());
    }

    @Test
    public void aSplashThatFailsToShowIsClosed() {
        ADParam param = loaded(4, "splash", "s4");
        adapter.openAD(param, new ADContainer(activity));
        FrameLayout layer = SDKManager.getInstance().getLayout("splash");
        ((ViewGroup) layer.getParent()).removeView(layer);
        idle();
        assertEquals(0, layer.getChildCount());
        assertFalse(SplashAdManager.getInstance().isActive);
        assertEquals(lines("loadSuccess", "openFail(1005,splash container not on screen)", "closed"),
                param.getRecords());
    }

    @Test
    public void aSplashByIdInitializesTheSdkAndTracksItsEvents() throws ReflectiveOperationException {
        forgetSdkInit();
        SplashAdManager.getInstance().openSplash("887", "6001", "ch");
        idle();
        tap("ad");
        tap("skip");

        // forgetSdkInit ran first, so this app id shows that openSplash itself initialized the SDK
        // with its second argument.
        assertEquals("6001", GMMediationAdSdk.getConfig().getAppId());
        assertNull(splashLayout());
        assertEquals(lines("headline LOADSUCC 887", "headline SHOW 887", "headline CLICKED 887"),
                ADParam.getSplashTracks());
    }

    @Test
    public void aSplashByIdAfterAParamSplashFailsToLoadAndIsTracked() {
        ADParam param = opened(3, "splash", "");
        SplashAdManager.getInstance().openSplash("", "", "");
        idle();
        assertNull(splashLayout());
        assertEquals(lines("headline LOADFAIL "), ADParam.getSplashTracks());
        assertEquals(lines("loadSuccess", "openFail(1002,empty ad unit code)", "closed"), param.getRecords());
    }
}
