/*
 * Counts down on a text view in one-second ticks, showing the starting text plus the remaining
 * seconds. When done, it restores the text and clicks the view itself.
 */
package com.jalbetec.android.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时
 */
public class CountDownTimerOnClickUtils extends CountDownTimer {

    private static long countDownInterval = 1000;
    private TextView mTextView;
    private String tvBefore;

    /**
     * @param mTextView      显示倒计时的控件
     * @param millisInFuture 计数的时间
     * @param tvBefore       最开始的textView文本展示
     */
    public CountDownTimerOnClickUtils(TextView mTextView, long millisInFuture, String tvBefore) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
        this.tvBefore = tvBefore;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds the seconds down, so 4999 ms left reads as 4s.
        String content = tvBefore + "(" + millisUntilFinished / 1000 + "s" + ")";
        mTextView.setText(content);
    }

    @Override
    public void onFinish() {
        mTextView.setText(tvBefore);
        // performClick fires the view's own click listener, so the end of the countdown acts like
        // a user tap.
        mTextView.performClick();
    }
}
