/*
 * Turns a TextView into a countdown button once start(), inherited from CountDownTimer, is called.
 * Each tick shows beforeStr with the remaining seconds in beforeColor and disables the view.
 * onFinish shows afterStr in afterColor and enables the view again. Both color strings go through
 * Color.parseColor, so the setters need a format it accepts, such as #RRGGBB.
 */
package com.jalbetec.android.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class RePlanCountDownTimer extends CountDownTimer {
    private TextView mTextView;

    /**
     * 倒计时过程中的文字颜色（禁用状态）
     */
    private String beforeColor = "#999999";

    /**
     * 倒计时结束后的文字颜色（可用状态）
     */
    private String afterColor = "#4E80ED";

    private String beforeStr;
    private String afterStr;

    public RePlanCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, String beforeStr, String afterStr) {
        // 总时长,计时的时间间隔
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.beforeStr = beforeStr;
        this.afterStr = afterStr;
    }

    public void setBeforeColor(String beforeColor) {
        this.beforeColor = beforeColor;
    }

    public void setAfterColor(String afterColor) {
        this.afterColor = afterColor;
    }

    /**
     * 计时过程中
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // 防止计时过程中重复点击
        String extraStr = "(" + millisUntilFinished / 1000 + "s)";
        // Integer division drops the fraction: with 59,400 ms left and beforeStr "Resend", the
        // text is "Resend(59s)".
        String msg = beforeStr + extraStr;
        mTextView.setText(msg);
        mTextView.setTextColor(Color.parseColor(beforeColor));
        mTextView.setEnabled(false);
    }

    /**
     * 计时完毕时触发
     */
    @Override
    public void onFinish() {
        mTextView.setText(afterStr);
        mTextView.setTextColor(Color.parseColor(afterColor));
        mTextView.setEnabled(true);
        cancel();
    }
}
