/*
 * Shows a resend countdown on a text view, grey and disabled while ticking, then blue, enabled and
 * showing a label the caller sets when it finishes.
 */
package com.jalbetec.android.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 验证码倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private String finishText;

    /**
     * @param textView          显示倒计时的控件
     * @param millisInFuture    计数的时间
     * @param countDownInterval 多久间隔计数一次
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The text is set first and read back, so the span covers exactly the content. For
        // example, 12000 ms gives 12S后重新发送.
        String content = millisUntilFinished / 1000 + "S后重新发送";
        mTextView.setText(content);
        SpannableString ss = new SpannableString(mTextView.getText().toString());
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")),
                0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);
        // Disabling the view blocks further taps until onFinish enables it again.
        mTextView.setEnabled(false);
    }

    /**
     * Must be called before the timer finishes, because onFinish builds its span from this text.
     */
    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    @Override
    public void onFinish() {
        SpannableString ss = new SpannableString(finishText);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0256FF")),
                0, finishText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);
        mTextView.setEnabled(true);
    }
}
