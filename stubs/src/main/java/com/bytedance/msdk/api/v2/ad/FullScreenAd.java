// Stand-in for the mediation ad SDK: shared show, tap, close, skip and completion of full-screen ads.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A shown ad covers the activity with its view. Video kinds also get a "skip" control (top left)
 * and complete VIDEO_MS after show: still attached to a window means complete, detached by
 * anything but close or skip means a video error. Close and skip cancel the completion.
 */
public abstract class FullScreenAd<L> extends StandInAd<L> {
    public static final long VIDEO_MS = 3000;
    private final int colour;
    private final boolean video;
    private Runnable playing;

    protected FullScreenAd(String code, int colour, boolean video) {
        super(code);
        this.colour = colour;
        this.video = video;
    }

    protected void show(Activity activity) {
        FrameLayout ad = adView(activity, colour, v -> clicked());
        addControl(ad, "close", Gravity.TOP | Gravity.END, v -> {
            stopVideo();
            remove(ad);
            closed();
        });
        if (video) {
            addControl(ad, "skip", Gravity.TOP | Gravity.START, v -> {
                if (stopVideo()) {
                    skipped();
                }
            });
            playing = () -> {
                playing = null;
                if (ad.isAttachedToWindow()) {
                    completed();
                } else {
                    videoError();
                }
            };
            main.postDelayed(playing, VIDEO_MS);
        }
        activity.addContentView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(this::shown);
    }

    /** Cancels the pending completion; true if the video was still playing. */
    private boolean stopVideo() {
        Runnable pending = playing;
        playing = null;
        if (pending == null) {
            return false;
        }
        main.removeCallbacks(pending);
        return true;
    }

    protected abstract void shown();

    protected abstract void clicked();

    protected abstract void closed();

    protected void skipped() {
    }

    protected void completed() {
    }

    protected void videoError() {
    }
}
