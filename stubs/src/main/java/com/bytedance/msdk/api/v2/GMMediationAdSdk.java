// Stand-in for the mediation ad SDK: init state, host-set prices and native ads, and the fill rule.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class GMMediationAdSdk {
    private static GMAdConfig config;
    private static final Map<String, String> prices = new HashMap<>();
    private static final Map<String, List<GMNativeAd>> nativeAds = new HashMap<>();

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    /** Host side: the config given to initialize, or null before it. */
    public static GMAdConfig getConfig() {
        return config;
    }

    /** Host side: the price ad unit code reports as its pre-eCPM (none by default). */
    public static void setPreEcpm(String code, String ecpm) {
        prices.put(code, ecpm);
    }

    /** Host side: the native ads code serves; without a list a native load is no fill. */
    public static void setNativeAds(String code, List<GMNativeAd> ads) {
        nativeAds.put(code, ads);
    }

    /** The price set for code, or null. */
    public static String preEcpm(String code) {
        return prices.get(code);
    }

    /** The native ads set for code, or null. */
    public static List<GMNativeAd> nativeAds(String code) {
        return nativeAds.get(code);
    }

    /**
     * The fill rule, decided now and reported later on the main looper: fail gets a "not
     * initialized" (1001) or "empty code" (1002) error, otherwise the fill steps run in order.
     */
    public static void load(String code, Consumer<AdError> fail, Runnable... fill) {
        AdError error = config == null ? new AdError(1001, "mediation SDK not initialized")
                : TextUtils.isEmpty(code) ? new AdError(1002, "empty ad unit code") : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                fail.accept(error);
                return;
            }
            for (Runnable step : fill) {
                step.run();
            }
        });
    }
}
