/*
 * Covers native "msg" ads, which the adapter only loads: each test configures the ads the
 * mediation SDK returns for a unit code, loads them through the adapter and inspects the
 * NativeAdData set on the param. The data's fields, render type, image list and logo are all
 * derived from one GMNativeAd. registerView then wraps the host's views in a TTNativeAdView, logs
 * show, and turns taps on the collected click views into a click record.
 */
package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.headlinejuhe.R;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeAdData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NativeAdTest extends HostTestSupport {

    /**
     * Every load here reuses param id 1; the configured ads are looked up by unit code.
     */
    private ADParam load(String code, GMNativeAd... ads) {
        GMMediationAdSdk.setNativeAds(code, Arrays.asList(ads));
        return loaded(1, "msg", code);
    }

    /**
     * Fixes title, description and icon, so only the fields under test vary.
     */
    private static GMNativeAd ad(String code, int platformId, int imageMode, String imageUrl, List<String> imageList,
            View logo) {
        return new GMNativeAd(code, "Title", "Desc", "icon.png", imageUrl, imageList, 3, platformId, imageMode, logo);
    }

    /**
     * Each view gets a generated id.
     */
    private TextView text(ViewGroup root, String text) {
        TextView view = new TextView(activity);
        view.setId(View.generateViewId());
        view.setText(text);
        root.addView(view);
        return view;
    }

    @Test
    public void loadsNativeDataThatTheHostRegisters() {
        // The pre-eCPM "3.2" appears as mediationInfo(n1,3), once at load and once more on
        // register.
        GMMediationAdSdk.setPreEcpm("n1", "3.2");
        ADParam param = load("n1", new GMNativeAd("n1", "Title", "Desc", "icon.png", "img.png",
                Arrays.asList("", "img2.png"), 4, 1, 3, null));
        NativeAdData data = param.getNativeData();
        assertEquals(lines("Title", "Desc", "点击下载", "icon.png", "SignleImg"), lines(data.getTitle(), data.getDesc(),
                data.getButtonText(), data.getIconUrl(), data.getRenderType()));
        // The main image comes first and the empty list entry is skipped.
        assertEquals(lines("img.png", "img2.png"), data.getImageList());
        assertNotNull(data.getAdLogo());

        FrameLayout root = new FrameLayout(activity);
        TextView title = text(root, "Title");
        TextView desc = text(root, "Desc");
        TextView button = text(root, "点击下载");
        TextView close = text(root, "x");
        close.setClickable(true);
        activity.addContentView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300));
        List<View> clickViews = new ArrayList<>();
        data.registerView(root, clickViews, new FrameLayout.LayoutParams(40, 20));
        idle();

        // registerView moves root's four children into one TTNativeAdView, which becomes root's
        // only child.
        TTNativeAdView adView = (TTNativeAdView) root.getChildAt(0);
        assertEquals(1, root.getChildCount());
        assertEquals(4, adView.getChildCount());
        assertSame(adView, close.getParent());
        // The click list is filled with title, description and button; the close view, made
        // clickable above, is left out.
        assertEquals(Arrays.<View>asList(title, desc, button), clickViews);
        title.performClick();
        assertEquals(lines("dataLoaded", "mediationInfo(n1,3)", "extraInfo(jh_ad_type,headline)",
                "nativeDataLoadSuccess", "mediationInfo(n1,3)", "show", "click"), param.getRecords());
    }

    @Test
    public void platformIdPicksTheAdTypeAndTheLogo() {
        TextView logoView = new TextView(activity);
        logoView.setText("AD");
        // Expected ad type per platform id: -3, -2 and 1 give headline; 2, 4 and 5 give mobvista;
        // 3 gives gdt, 6 baidu, 7 kuaishou and 8 sigmob.
        Object[][] table = {{-3, "headline"}, {-2, "headline"}, {1, "headline"}, {2, "mobvista"},
            {4, "mobvista"}, {5, "mobvista"}, {3, "gdt"}, {7, "kuaishou"}, {8, "sigmob"}, {6, "baidu"}};
        for (Object[] row : table) {
            int id = (Integer) row[0];
            // Only platform 5 gets a logo view of its own, yet every listed platform must end with
            // a logo bitmap.
            ADParam param = load("p" + id, ad("p" + id, id, 3, "img.png", null, id == 5 ? logoView : null));
            assertTrue("platform " + id, param.getRecords().contains("extraInfo(jh_ad_type," + row[1] + ")"));
            Bitmap logo = param.getNativeData().getAdLogo();
            assertNotNull("platform " + id, logo);
            // Platforms 7 and 8 get a 30 by 30 logo, and platform 3's logo has alpha 2 at its
            // top-left pixel.
            if (id == 7 || id == 8) {
                assertEquals(30, logo.getWidth());
                assertEquals(30, logo.getHeight());
            }
            if (id == 3) {
                assertEquals(2, Color.alpha(logo.getPixel(0, 0)));
            }
        }
        // An id outside the table gets no extraInfo record and no logo, but the load still
        // succeeds.
        ADParam unknown = load("p9", ad("p9", 9, 3, "img.png", null, null));
        assertEquals(lines("dataLoaded", "nativeDataLoadSuccess"), unknown.getRecords());
        assertNull(unknown.getNativeData().getAdLogo());
    }

    /**
     * l1 keeps a.png and the first non-empty entry c.png, but not d.png; l2 has an empty main
     * image, skips the null and keeps c.png only; l3 has nothing usable and falls back to the
     * icon.
     */
    @Test
    public void imageListTakesTheMainImageThenTheFirstNonEmptyElseTheIcon() {
        assertEquals(lines("a.png", "c.png"), load("l1", ad("l1", 1, 3, "a.png", Arrays.asList("", "c.png", "d.png"),
                null)).getNativeData().getImageList());
        assertEquals(lines("c.png"), load("l2", ad("l2", 1, 3, "", Arrays.asList(null, "c.png"), null))
                .getNativeData().getImageList());
        assertEquals(lines("icon.png"), load("l3", ad("l3", 1, 3, null, Arrays.asList("", ""), null))
                .getNativeData().getImageList());
    }

    @Test
    public void imageModeSetsTheRenderType() {
        // Image mode 5 gives a video whose media view carries the tt_native_media_view id; mode 4
        // gives GroupImgs, and modes 3 and 16 give SignleImg.
        NativeAdData video = load("m5", ad("m5", 1, 5, "a.png", null, null)).getNativeData();
        assertEquals("video", video.getRenderType());
        assertTrue(video.getMediaView() instanceof TTMediaView);
        assertEquals(R.id.tt_native_media_view, video.getMediaView().getId());
        assertEquals("GroupImgs", load("m4", ad("m4", 1, 4, "a.png", null, null)).getNativeData().getRenderType());
        assertEquals("SignleImg", load("m16", ad("m16", 1, 16, "a.png", null, null)).getNativeData().getRenderType());

        // Mode 7 has no render type, so the load fails after the ad type is reported and no native
        // data success is logged.
        ADParam unknown = load("m7", ad("m7", 1, 7, "a.png", null, null));
        assertEquals(lines("dataLoaded", "extraInfo(jh_ad_type,headline)", "loadFail(,Unknown renderType)"),
                unknown.getRecords());
    }

    @Test
    public void noAdsFailTheLoadAndNoLogoParamsStillRegisterTheAd() {
        // An empty ad list fails the load with "data is null".
        GMMediationAdSdk.setNativeAds("e1", Collections.emptyList());
        assertEquals(lines("dataLoaded", "loadFail(,data is null)"), loaded(2, "msg", "e1").getRecords());

        ADParam param = load("e2", ad("e2", 1, 3, "a.png", null, null));
        FrameLayout root = new FrameLayout(activity);
        TextView title = text(root, "Title");
        activity.addContentView(root, new FrameLayout.LayoutParams(100, 100));
        // Null logo layout params still register: the title ends up one level below root, inside
        // the wrapper, and show and click are logged; no pre-eCPM was set for e2, so no
        // mediationInfo appears.
        param.getNativeData().registerView(root, new ArrayList<>(), null);
        idle();
        title.performClick();

        assertSame(root, title.getParent().getParent());
        assertEquals(lines("dataLoaded", "extraInfo(jh_ad_type,headline)", "nativeDataLoadSuccess", "show", "click"),
                param.getRecords());
    }
}
