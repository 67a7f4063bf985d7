/*
 * Checks "video" rewarded ads through the adapter and directly through RewardVideoManager. The
 * outcome of an open is logged only at close: a success if the video was watched, a failure if it
 * was skipped.
 */
package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class RewardVideoTest extends HostTestSupport {

    @Test
    public void aWatchedVideoEndsTheOpenAsASuccess() {
        // "8.9" is reported as mediationInfo(r1,8); the 3000 ms wait lets the video complete
        // before close.
        GMMediationAdSdk.setPreEcpm("r1", "8.9");
        ADParam param = opened(1, "video", "r1");
        tap("ad");
        idle(3000);
        tap("close");
        assertEquals(lines("dataLoaded", "loadSuccess", "mediationInfo(r1,8)", "show", "click", "openSuccess",
                "closed"), param.getRecords());
    }

    @Test
    public void aSkipBeforeTheRewardToastsAndFailsAtClose() {
        ADParam param = opened(2, "video", "r2");
        // A skip before completion shows a toast at once.
        tap("skip");
        assertEquals("跳过视频没有奖励哦", ShadowToast.getTextOfLatestToast());
        idle(3000);
        tap("close");
        assertEquals(lines("dataLoaded", "loadSuccess", "show", "openFail(,HeadlineJHvideo is not rewarded)",
                "closed"), param.getRecords());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theShownAdIsDestroyedWhenItCloses() throws ReflectiveOperationException {
        RewardVideoManager manager = new RewardVideoManager();
        ADParam param = new ADParam(5, "video", "r5");
        manager.load(param);
        idle();
        // The private adCache SparseArray is read by reflection to keep a reference to the ad
        // cached under param id 5.
        Field cache = RewardVideoManager.class.getDeclaredField("adCache");
        cache.setAccessible(true);
        GMRewardAd ad = ((SparseArray<GMRewardAd>) cache.get(manager)).get(5);
        manager.show(param, new ADContainer(activity));
        idle();
        tap("close");

        // Showing the kept ad again after close puts up no ad view.
        ad.showRewardAd(activity);
        assertNull(find("ad"));
    }

    @Test
    public void opensOnlyAReadyAd() {
        ADParam never = new ADParam(3, "video", "r3");
        adapter.openAD(never, new ADContainer(activity));
        assertEquals(lines("openFail(,ttRewardAd is null)"), never.getRecords());

        RewardVideoManager manager = new RewardVideoManager();
        ADParam discarded = new ADParam(4, "video", "r4");
        manager.load(discarded);
        idle();
        // discard tolerates null and empties the cache for the param, so show fails synchronously.
        manager.discard(null);
        manager.discard(discarded);
        manager.show(discarded, new ADContainer(activity));
        assertEquals(lines("dataLoaded", "loadSuccess", "openFail(,ttRewardAd is null)"), discarded.getRecords());
    }
}
