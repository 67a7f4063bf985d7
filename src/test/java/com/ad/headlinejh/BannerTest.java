/*
 * Drives banners through the adapter and checks the ordered event records on each ADParam. A
 * banner logs loadSuccess at load and fetches its data only on open, and a pre-eCPM set for the
 * code appears as mediationInfo with its whole-number part, so "45.67" becomes 45.
 */
package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.SDKManager;

import org.junit.Test;

public class BannerTest extends HostTestSupport {

    @Test
    public void opensAtTheBottomOfItsLayerAndReportsShowClickClose() {
        GMMediationAdSdk.setPreEcpm("b1", "45.67");
        ADParam param = opened(1, "banner", "b1");

        View banner = find("ad");
        assertSame(SDKManager.getInstance().getLayout("banner"), banner.getParent());
        // The banner sits at the bottom centre of the SDKManager "banner" layer rather than
        // directly in the passed container.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        tap("ad");
        tap("close");
        assertEquals(lines("loadSuccess", "dataLoaded", "mediationInfo(b1,45)", "show", "openSuccess", "click",
                "closed"), param.getRecords());
    }

    @Test
    public void failsToOpenWithoutAContainerOrAFill() {
        ADParam param = loaded(2, "banner", "b2");
        // A null container and a container built without an activity fail in the same way, and the
        // earlier load record stays.
        adapter.openAD(param, null);
        adapter.openAD(param, new ADContainer(null));
        assertEquals(lines("loadSuccess", "openFail(,container is null)", "openFail(,container is null)"),
                param.getRecords());

        // An empty unit code still loads, since load only marks success; the failure comes at open
        // with code 1002.
        assertEquals(lines("loadSuccess", "openFail(1002,empty ad unit code)"),
                opened(3, "banner", "").getRecords());
    }

    @Test
    public void aBannerClosedWhileLoadingIsNotShown() {
        ADParam param = loaded(4, "banner", "b4");
        // Close runs before the looper is idled, so "closed" is logged ahead of dataLoaded and the
        // view that arrives afterwards is refused.
        adapter.openAD(param, new ADContainer(activity));
        adapter.closeAD(param);
        idle();

        assertNull(find("ad"));
        assertEquals(lines("loadSuccess", "closed", "dataLoaded",
                "openFail(,banner view is null or banner is closed)"), param.getRecords());
    }
}
