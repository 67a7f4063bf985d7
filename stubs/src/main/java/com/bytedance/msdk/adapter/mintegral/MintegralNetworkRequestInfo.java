// Stand-in for the mediation ad SDK: Mintegral request details passed with a splash load.
package com.bytedance.msdk.adapter.mintegral;

public class MintegralNetworkRequestInfo {
    final String appId;
    final String appKey;
    final String unitId;

    public MintegralNetworkRequestInfo(String appId, String appKey, String unitId) {
        this.appId = appId;
        this.appKey = appKey;
        this.unitId = unitId;
    }
}
