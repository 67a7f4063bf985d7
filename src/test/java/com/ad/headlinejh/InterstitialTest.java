/*
 * Checks "plaque" interstitials through the adapter: a normal show, click and close run, and the
 * two ways an open finds no ad.
 */
package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;

import org.junit.Test;

public class InterstitialTest extends HostTestSupport {

    /**
     * After close the ad view is gone and the param status is set to closed.
     */
    @Test
    public void showsAndEndsClosedWhenTheUserClosesIt() {
        ADParam param = opened(1, "plaque", "i1");
        assertNotNull(find("ad"));
        tap("ad");
        tap("close");

        assertNull(find("ad"));
        assertEquals(lines("dataLoaded", "loadSuccess", "show", "click", "openSuccess", "closed"), param.getRecords());
        assertEquals(ADParam.ADItemStaus_Closed, param.getStatus());
    }

    @Test
    public void opensOnlyAnAdThatIsLoadedAndKept() {
        // With no load at all the open fails at once, before any idle.
        ADParam never = new ADParam(2, "plaque", "i2");
        adapter.openAD(never, new ADContainer(activity));
        assertEquals(lines("openFail(,ttInterstitialAd is null)"), never.getRecords());

        ADParam removed = loaded(3, "plaque", "i3");
        // closeAD on a loaded plaque removes the cached ad, so the next open fails in the same way
        // and shows nothing.
        adapter.closeAD(removed);
        adapter.openAD(removed, new ADContainer(activity));
        idle();
        assertNull(find("ad"));
        assertEquals(lines("dataLoaded", "loadSuccess", "openFail(,ttInterstitialAd is null)"), removed.getRecords());
    }
}
