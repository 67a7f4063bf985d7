/*
 * Tests the native splash that HeadlineSplashManager lays over the activity: it loads a native ad
 * for the code, binds its picture, the app name and the icon, runs a five-second TTCountDownView,
 * and then removes itself. Progress is checked through ADParam's static splash tracks, each made
 * of "headline", an event and the code, and through whether the countdown view is still present.
 * In every test that checks tracks, the last one is LOADFAIL, even after an ad was shown and
 * clicked.
 */
package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.headlinejuhe.R;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.vimedia.ad.common.ADParam;

import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

public class NativeSplashTest extends HostTestSupport {

    /**
     * Constructs a HeadlineSplashManager before each test; the tests then reach it through
     * getInstance().
     */
    @Before
    public void freshSplashManager() {
        new HeadlineSplashManager();
    }

    /** Shows a splash whose ad has a landscape picture and waits until it is bound. */
    private ImageView showLandscapeSplash(String code) throws Exception {
        // A 640 by 360 PNG written to a temp file gives the ad a landscape picture, passed as a
        // file URI.
        File picture = File.createTempFile("splash", ".png");
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "png", picture);
        GMMediationAdSdk.setNativeAds(code, Collections.singletonList(new GMNativeAd(code, "T", "D", "icon.png",
                picture.toURI().toString(), null, 3, 1, 3, null)));

        HeadlineSplashManager.getInstance().showSplash(activity, code, "5001", "");
        ImageView picked = activity.findViewById(R.id.img_vertical_big);
        // The picture is bound only after real time passes, so the loop sleeps 10 ms and idles, up
        // to 500 rounds or about five seconds, and returns the view even if it is still empty.
        for (int i = 0; i < 500 && picked.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return picked;
    }

    @Test
    public void bindsTheLandscapePictureOnAPortraitScreenAndEndsWithTheCountdown() throws Exception {
        ImageView picked = showLandscapeSplash("ns1");
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // On a portrait screen the landscape picture is set to nine tenths of the screen width, so
        // a 320 px screen gives 288 px.
        assertEquals(screenWidth * 9 / 10, picked.getLayoutParams().width);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_check_immediately).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tt_native_splash_bg).getVisibility());
        assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString(),
                ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());

        picked.performClick();
        // Six one-second steps cover the countdown: it shows 5 at start, counts down each second
        // and finishes on the tick 5000 ms in, which removes the view.
        for (int second = 0; second < 6; second++) {
            idle(1000);
        }
        assertNull(activity.findViewById(R.id.countDownView));
        assertEquals(lines("headline LOADSUCC ns1", "headline SHOW ns1", "headline CLICKED ns1",
                "headline LOADFAIL ns1"), ADParam.getSplashTracks());
    }

    @Test
    public void aLayerLauncherIconIsDrawnIntoABitmap() throws Exception {
        GradientDrawable square = new GradientDrawable();
        square.setSize(48, 48);
        // The launcher icon is a LayerDrawable around a 48 by 48 shape, and the splash draws it
        // into a bitmap of that size.
        shadowOf(activity.getPackageManager()).setApplicationIcon(activity.getPackageName(),
                new LayerDrawable(new Drawable[] {square}));
        showLandscapeSplash("ns4");
        Drawable icon = ((ImageView) activity.findViewById(R.id.img_app_icon)).getDrawable();
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void aTapOnTheCountdownEndsTheOnlySplash() {
        HeadlineSplashManager.getInstance().showSplash(activity, "ns2", "5001", "");
        // A second showSplash while one is up adds no second view, so a single tap on the
        // countdown ends the splash and only one track is logged.
        HeadlineSplashManager.getInstance().showSplash(activity, "ns2", "5001", "");
        activity.findViewById(R.id.countDownView).performClick();

        assertNull(activity.findViewById(R.id.countDownView));
        assertEquals(lines("headline LOADFAIL ns2"), ADParam.getSplashTracks());
    }

    @Test
    public void aFailedLoadOrAnAdWithoutPictureEndsTheSplashAtOnce() {
        // ns3 returns an ad without a main image; ns2 has no ads configured, which gives
        // LOADDATAFAIL before the splash ends.
        GMMediationAdSdk.setNativeAds("ns3", Collections.singletonList(new GMNativeAd("ns3", "T", "D", "icon.png",
                null, null, 3, 1, 3, null)));
        HeadlineSplashManager.getInstance().showSplash(activity, "ns2", "5001", "");
        idle();
        assertNull(activity.findViewById(R.id.countDownView));
        HeadlineSplashManager.getInstance().showSplash(activity, "ns3", "5001", "");
        idle();
        assertNull(activity.findViewById(R.id.countDownView));
        assertEquals(lines("headline LOADDATAFAIL ns2", "headline LOADFAIL ns2", "headline LOADSUCC ns3",
                "headline LOADFAIL ns3"), ADParam.getSplashTracks());
    }

    @Test
    public void emptyIdsRemoveTheViewAtOnce() {
        // Empty ids end the splash synchronously, with a null code in the track, and no later tick
        // adds another track within 6000 ms.
        HeadlineSplashManager.getInstance().showSplash(activity, "", "5001", "");
        assertNull(activity.findViewById(R.id.countDownView));
        assertEquals(lines("headline LOADFAIL null"), ADParam.getSplashTracks());
        idle(6000);
        assertEquals(1, ADParam.getSplashTracks().size());
    }
}
