package com.ad.headlinejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.vimedia.ad.common.ADParam;

import org.junit.Before;
import org.junit.Test;

public class SdkInitTest extends HostTestSupport {

    @Before
    public void neverInitialized() throws ReflectiveOperationException {
        forgetSdkInit();
    }

    @Test
    public void initializesOnceWithTheIdAndTheAppLabel() {
        adapter.init("5002");
        GMAdConfig config = GMMediationAdSdk.getConfig();
        assertEquals("5002", config.getAppId());
        assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString(),
                config.getAppName());

        adapter.init("5003");
        // assertSame: a second init with another id must not reach initialize, which would swap in
        // a new config object.
        assertSame(config, GMMediationAdSdk.getConfig());
    }

    @Test
    public void anEmptyIdLeavesItUninitializedUntilARealOne() {
        adapter.init("");
        assertNull(GMMediationAdSdk.getConfig());
        ADParam param = loaded(1, "plaque", "p1");
        assertEquals(lines("loadFail(1001,mediation SDK not initialized)"), param.getRecords());

        adapter.init("5004");
        assertEquals("5004", GMMediationAdSdk.getConfig().getAppId());
    }
}
