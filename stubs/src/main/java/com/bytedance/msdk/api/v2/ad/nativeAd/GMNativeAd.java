// Stand-in for the mediation ad SDK: a native ad the host builds and serves with setNativeAds.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.ad.StandInAd;

import java.util.List;

/**
 * registerView makes each click view report a click, and reports show (posted) once the
 * container is attached to a window, once per registration.
 */
public class GMNativeAd extends StandInAd<GMNativeAdListener> {
    private final String title;
    private final String description;
    private final String iconUrl;
    private final String imageUrl;
    private final List<String> imageList;
    private final int interactionType;
    private final int adNetworkPlatformId;
    private final int adImageMode;
    private final View adLogoView;
    private GMVideoListener videoListener;

    /** Host side: code gives getAdNetworkRitId and getPreEcpm. */
    public GMNativeAd(String code, String title, String description, String iconUrl, String imageUrl,
            List<String> imageList, int interactionType, int adNetworkPlatformId, int adImageMode,
            View adLogoView) {
        super(code);
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.imageList = imageList;
        this.interactionType = interactionType;
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adImageMode = adImageMode;
        this.adLogoView = adLogoView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public int getAdImageMode() {
        return adImageMode;
    }

    public View getAdLogoView() {
        return adLogoView;
    }

    /**
     * The listener is kept but never called in this stub, unlike the real SDK, which reports
     * playback events of video ads to it.
     */
    public void setVideoListener(GMVideoListener listener) {
        videoListener = listener;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * creativeViews and the binder are ignored here, unlike the real SDK, which binds the binder's
     * views; only the click views and the container's first attach are wired.
     */
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            TTViewBinder binder) {
        register(container, clickViews);
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            GMViewBinder binder) {
        register(container, clickViews);
    }

    private void register(ViewGroup container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> report(GMNativeAdListener::onAdClick));
        }
        onFirstAttach(container, () -> main.post(() -> report(GMNativeAdListener::onAdShow)));
    }
}
