// Stand-in for the host ad framework: one ad request; keeps its status and records every call the adapter makes on it.
package com.vimedia.ad.common;

import android.util.Log;

import com.vimedia.ad.nat.NativeAdData;

import java.util.ArrayList;
import java.util.List;

public class ADParam {
    public static final int ADItemStaus_Init = 0;
    public static final int ADItemStaus_LoadSuccess = 1;
    public static final int ADItemStaus_LoadFail = 2;
    public static final int ADItemStaus_Opened = 3;
    public static final int ADItemStaus_Closing = 4;
    public static final int ADItemStaus_Closed = 5;

    public enum EVENTStatus { LOADSUCC, LOADFAIL, LOADDATAFAIL, SHOW, CLICKED }

    private static final String TAG = "ADParam";
    private static final List<String> splashTracks = new ArrayList<>();

    private final int id;
    private final String openType;
    private final String code;
    private int status = ADItemStaus_Init;
    private NativeAdData nativeData;
    private final List<String> records = new ArrayList<>();

    public ADParam(int id, String openType, String code) {
        this.id = id;
        this.openType = openType;
        this.code = code;
    }

    public static void splashTrack(String platform, EVENTStatus status, String id) {
        String line = platform + " " + status.name() + " " + id;
        Log.i(TAG, "splashTrack " + line);
        splashTracks.add(line);
    }

    public static List<String> getSplashTracks() {
        return splashTracks;
    }

    private void record(String line) {
        Log.i(TAG, "ADParam " + id + " " + openType + ": " + line);
        records.add(line);
    }

    private void record(String event, String first, String second) {
        record(event + "(" + first + "," + second + ")");
    }

    public int getId() {
        return id;
    }

    public String getOpenType() {
        return openType;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getRecords() {
        return records;
    }

    public NativeAdData getNativeData() {
        return nativeData;
    }

    public void onDataLoaded() {
        record("dataLoaded");
    }

    public void setStatusLoadSuccess() {
        status = ADItemStaus_LoadSuccess;
        record("loadSuccess");
    }

    public void setStatusLoadFail(String code, String msg) {
        status = ADItemStaus_LoadFail;
        record("loadFail", code, msg);
    }

    public void setNativeDataLoadSuccess(NativeAdData data) {
        nativeData = data;
        status = ADItemStaus_LoadSuccess;
        record("nativeDataLoadSuccess");
    }

    public void openSuccess() {
        status = ADItemStaus_Opened;
        record("openSuccess");
    }

    // Leaves the status as it is.
    public void openFail(String code, String msg) {
        record("openFail", code, msg);
    }

    public void onADShow() {
        record("show");
    }

    public void onClicked() {
        record("click");
    }

    public void setStatusClosed() {
        status = ADItemStaus_Closed;
        record("closed");
    }

    public void setMediationInfo(String ritId, String ecpm) {
        record("mediationInfo", ritId, ecpm);
    }

    public void setExtraInfo(String key, String value) {
        record("extraInfo", key, value);
    }
}
