/*
 * Acts as both a text span and a plain click listener, forwarding every click to the wrapped
 * listener.
 */
package com.jalbetec.android.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 描述：自定义TextView点击效果及span点击内容
 */
public class Clickable extends ClickableSpan implements View.OnClickListener {

    private final View.OnClickListener mListener;

    @Override
    public void onClick(View v) {
        mListener.onClick(v);
    }

    public Clickable(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }
}
