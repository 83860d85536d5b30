/*
 * Runs as a one-second ticker that in practice never finishes, because the total duration is
 * Long.MAX_VALUE. Each tick is forwarded to a single registered listener. Ticks begin only after
 * start() is called.
 */
package com.jalbetec.android.util;

import android.os.CountDownTimer;

/**
 * 秒钟倒计时
 */
public class MyCountDownTimer extends CountDownTimer {
    private TimeCountDownListener myTimeCountDownListener;   // 每次间隔的回调
    private static long countDownInterval = 1000L;

    public MyCountDownTimer() {
        super(Long.MAX_VALUE, countDownInterval);
    }

    @Override
    public void onTick(long millis) {
        if (myTimeCountDownListener != null) {
            myTimeCountDownListener.onTimeDown();
        }
    }

    @Override
    public void onFinish() {

    }

    public void register(TimeCountDownListener listener) {
        // Only the first listener is kept. Later calls are ignored, even with a different
        // listener.
        if (this.myTimeCountDownListener == null) {
            this.myTimeCountDownListener = listener;
        }
    }

    public interface TimeCountDownListener {
        void onTimeDown();
    }
}
