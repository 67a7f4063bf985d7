/*
 * Registers a loaded native ad against views the app has already laid out. registerAd moves every
 * child of the app's root view into a freshly inflated TTNativeAdView and collects non-GIF
 * children that are not yet clickable as click targets. It matches text views to the ad's title,
 * description and button text to fill the view binder, then puts the container back into the root
 * view and registers it with the ad. The interaction listener it attaches reads the param and ad
 * through this object.
 */
package com.ad.headlinejh;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.headlinejuhe.R;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.libJHAD.adapter.HeadlineJHAdapter;
import com.vimedia.ad.common.SDKManager;
import com.vimedia.ad.nat.GifBorderView;
import com.vimedia.ad.nat.NativeAdData;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

class NativeRegisterListener implements NativeData.RegisterListener {
    final NativeLoadListener loadListener;
    final NativeAdData data;
    final  GMViewBinder.Builder builder;
    final GMNativeAd ad;

    NativeRegisterListener(NativeLoadListener loadListener,NativeAdData data,GMViewBinder.Builder builder,GMNativeAd ad) {
        this.loadListener = loadListener;
        this.data = data;
        this.builder = builder;
        this.ad = ad;
    }
    @Override
    public void registerAd(ViewGroup rootView, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {

        // The root view's layout params must be FrameLayout.LayoutParams; the container copies
        // their width and height.
        FrameLayout.LayoutParams rootViewLayoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();

        TTNativeAdView nativeTTView =(TTNativeAdView)LayoutInflater.from(SDKManager.getInstance().getApplication()).inflate(R.layout.ttjh_native_container_layout,null);


        nativeTTView.setLayoutParams(new FrameLayout.LayoutParams(rootViewLayoutParams.width, rootViewLayoutParams.height));
        // The caller's list is emptied and refilled here, so its earlier contents are discarded.
        clickableViews.clear();
        // The count is read once before the loop because each removeView shrinks the child count.
        int count  = rootView.getChildCount();
        for(int i = 0;i<count;i++)
        {
            // 移除后其余子View前移, 所以总是取第一个
            View view = rootView.getChildAt(0);
            ViewGroup.LayoutParams item = view.getLayoutParams();
            rootView.removeView(view);

            // Each child keeps its own layout params and its original position in the new
            // container.
            nativeTTView.addView(view,i,item);

            if (!(view instanceof GifBorderView) && !(view instanceof GifImageView)) {
                if (!view.isClickable()) {
                    clickableViews.add(view);
                }

                if (view instanceof TextView) {
                    TextView textView =(TextView) view;
                    // A text view is bound by matching its current text against the ad data, so it
                    // becomes title, description or call-to-action only when its text equals that
                    // value exactly.
                    if (data.getTitle().equals(textView.getText().toString())) {
                        builder.titleId(textView.getId());
                    }

                    if (data.getDesc().equals(textView.getText().toString())) {
                        builder.descriptionTextId(textView.getId());
                    }

                    if (data.getButtonText().equals(textView.getText().toString())) {
                        builder.callToActionId(textView.getId());
                    }
                }

                if (view instanceof TTMediaView) {
                    Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  bind video");
                    builder.mediaViewIdId(view.getId());
                }

                // Only checked for the last child when it is not a GIF view. A null layoutParams
                // leaves no place for a logo; the loop ends and the ad is still registered.
                if (i == count -1) {
                    Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  bind add logo");

                    if (null == layoutParams) {
                        Log.i(HeadlineJHAdapter.TAG, "HeadlineJHMessageNative  layoutParams为null,无法设置logo,logo需要layoutParams来确定位置");
                        break;
                    }
                }
            }

        }

        // The container is added only after all children are moved, so the root view ends with
        // just this one child.
        rootView.addView(nativeTTView);
        // The same list is passed for both view lists.
        ad.registerView(nativeTTView,clickableViews,clickableViews, builder.build());
        ad.setNativeAdListener(new NativeInteractionListener(this));

    }
}
