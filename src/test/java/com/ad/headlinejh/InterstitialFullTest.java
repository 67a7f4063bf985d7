/*
 * Checks the "plaqueVideo" path through the adapter and InterstitialFullManager by the records
 * each param collects. Unlike a banner, a full-screen load logs dataLoaded before loadSuccess, and
 * openSuccess is logged only when the ad ends, after any click.
 */
package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;

import org.junit.Test;

public class InterstitialFullTest extends HostTestSupport {

    @Test
    public void showsAndEndsClosedOnClose() {
        ADParam param = opened(1, "plaqueVideo", "f1");
        tap("ad");
        tap("close");
        assertEquals(lines("dataLoaded", "loadSuccess", "show", "click", "openSuccess", "closed"), param.getRecords());
    }

    /**
     * A skip still counts as a finished open.
     */
    @Test
    public void aSkipEndsTheOpenAsASuccess() {
        ADParam param = opened(2, "plaqueVideo", "f2");
        tap("skip");
        assertEquals(lines("dataLoaded", "loadSuccess", "show", "openSuccess", "closed"), param.getRecords());
    }

    /**
     * Detaching the ad view and advancing 3000 ms makes the video report an error; the open fails
     * and the ad still logs closed.
     */
    @Test
    public void aVideoErrorFailsTheOpenAndCloses() {
        ADParam param = opened(3, "plaqueVideo", "f3");
        View ad = find("ad");
        ((ViewGroup) ad.getParent()).removeView(ad);
        idle(3000);
        assertEquals(lines("dataLoaded", "loadSuccess", "show", "openFail(,PlaqueVideo is error)", "closed"),
                param.getRecords());
    }

    /**
     * Opening before idling finds no cached ad yet, so the failure is logged first and the load's
     * records follow it.
     */
    @Test
    public void opensOnlyACachedAd() {
        ADParam early = new ADParam(4, "plaqueVideo", "f4");
        adapter.loadAD(early);
        adapter.openAD(early, new ADContainer(activity));
        idle();
        assertEquals(lines("openFail(,openPlaqueVideo : TTFullScreenVideoAd == null  请先加载广告)", "dataLoaded",
                "loadSuccess"), early.getRecords());

        InterstitialFullManager manager = new InterstitialFullManager();
        ADParam discarded = new ADParam(5, "plaqueVideo", "f5");
        manager.load(discarded);
        idle();
        // discard tolerates null, and discarding the loaded param empties the cache, so show fails
        // without needing an idle.
        manager.discard(null);
        manager.discard(discarded);
        manager.show(discarded, new ADContainer(activity));
        assertEquals(lines("dataLoaded", "loadSuccess",
                "openFail(,openPlaqueVideo : TTFullScreenVideoAd == null  请先加载广告)"), discarded.getRecords());
    }
}
