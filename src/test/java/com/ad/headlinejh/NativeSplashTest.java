package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

    @Before
    public void freshSplashManager() {
        new HeadlineSplashManager();
    }

    @Test
    public void bindsTheLandscapePictureOnAPortraitScreenAndEndsWithTheCountdown() throws Exception {
        File picture = File.createTempFile("splash", ".png");
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "png", picture);
        GMMediationAdSdk.setNativeAds("ns1", Collections.singletonList(new GMNativeAd("ns1", "T", "D", "icon.png",
                picture.toURI().toString(), null, 3, 1, 3, null)));

        HeadlineSplashManager.getInstance().showSplash(activity, "ns1", "5001", "");
        ImageView picked = activity.findViewById(R.id.img_vertical_big);
        for (int i = 0; i < 500 && picked.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth * 9 / 10, picked.getLayoutParams().width);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_check_immediately).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tt_native_splash_bg).getVisibility());
        assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString(),
                ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());

        picked.performClick();
        for (int second = 0; second < 6; second++) {
            idle(1000);
        }
        assertNull(activity.findViewById(R.id.countDownView));
        assertEquals(lines("headline LOADSUCC ns1", "headline SHOW ns1", "headline CLICKED ns1",
                "headline LOADFAIL ns1"), ADParam.getSplashTracks());
    }

    @Test
    public void aTapOnTheCountdownEndsASplashThatGotNoAd() {
        HeadlineSplashManager.getInstance().showSplash(activity, "ns2", "5001", "");
        idle();
        View countDown = activity.findViewById(R.id.countDownView);
        assertNotNull(countDown);
        countDown.performClick();

        assertNull(activity.findViewById(R.id.countDownView));
        assertEquals(lines("headline LOADDATAFAIL ns2", "headline LOADFAIL ns2"), ADParam.getSplashTracks());
    }

    @Test
    public void emptyIdsRemoveTheViewAtOnce() {
        HeadlineSplashManager.getInstance().showSplash(activity, "", "5001", "");
        assertNull(activity.findViewById(R.id.countDownView));
        assertEquals(lines("headline LOADFAIL null"), ADParam.getSplashTracks());
        idle(6000);
        assertEquals(1, ADParam.getSplashTracks().size());
    }
}
