// Stand-in for the mediation ad SDK: shared base of the stand-in ads (code, price, listener, views).
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.function.Consumer;

/**
 * Every stand-in ad is a FrameLayout of one solid colour tagged "ad"; its controls are small
 * TextViews tagged (and labelled) "close" or "skip".
 */
public abstract class StandInAd<L> {
    protected final String code;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected L listener;

    protected StandInAd(String code) {
        this.code = code;
    }

    public String getAdNetworkRitId() {
        return code;
    }

    public String getPreEcpm() {
        return GMMediationAdSdk.preEcpm(code);
    }

    /** Gives the event to the listener set at this moment, if any. */
    protected void report(Consumer<L> event) {
        L current = listener;
        if (current != null) {
            event.accept(current);
        }
    }

    /** A FrameLayout of the given colour tagged "ad"; a tap on it runs onTap. */
    protected static FrameLayout adView(Context context, int colour, View.OnClickListener onTap) {
        FrameLayout ad = new FrameLayout(context);
        ad.setTag("ad");
        ad.setBackgroundColor(colour);
        ad.setOnClickListener(onTap);
        return ad;
    }

    /** Adds a TextView tagged and labelled tag at gravity in ad; a tap on it runs onTap. */
    protected static void addControl(FrameLayout ad, String tag, int gravity, View.OnClickListener onTap) {
        TextView control = new TextView(ad.getContext());
        control.setTag(tag);
        control.setText(tag);
        control.setOnClickListener(onTap);
        ad.addView(control, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    protected static void remove(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /** Runs action once: now if view is attached to a window, else when it first gets attached. */
    protected static void onFirstAttach(View view, Runnable action) {
        View.OnAttachStateChangeListener once = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        if (view.isAttachedToWindow()) {
            once.onViewAttachedToWindow(view);
        } else {
            view.addOnAttachStateChangeListener(once);
        }
    }
}
