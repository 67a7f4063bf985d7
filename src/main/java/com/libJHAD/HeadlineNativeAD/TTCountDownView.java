package com.libJHAD.HeadlineNativeAD;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The native splash's countdown: shows the seconds left with a word to skip. A tap skips through
 * the click listener that its owner sets.
 */
public class TTCountDownView extends TextView {

    /**
     * onFinish() is called once when the count ends, onStart() when it starts.
     */
    public interface CountDownTimerListener {
        void onFinish();

        void onStart();
    }

    private static final int SECONDS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimerListener listener;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            setText(secondsLeft + "s 跳过");
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    public TTCountDownView(Context context) {
        super(context);
    }

    public TTCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the count again from its full length.
     */
    public void startCountDown() {
        handler.removeCallbacks(tick);
        secondsLeft = SECONDS;
        if (listener != null) {
            listener.onStart();
        }
        tick.run();
    }

    /**
     * A countdown that has left the screen ends nothing.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
