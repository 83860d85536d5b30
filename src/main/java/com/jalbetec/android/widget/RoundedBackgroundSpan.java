/*
 * Replaces its text range with the same text drawn in its own colour inside a rounded outline.
 * getSize reports the text's measured width, and draw measures it again, strokes a rounded
 * rectangle over that width and the full line height, then draws the text over it.
 */
package com.jalbetec.android.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 订单标签Span：圆角描边框内的文字，描边与文字各用一种颜色
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private final int strokeColor;
    private final int textColor;

    public RoundedBackgroundSpan(int strokeColor, int textColor) {
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // No padding is added and fm is left as it is, so the outline hugs the text and the line
        // keeps its normal height.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        // Half the line height makes the short ends full semicircles.
        float radius = (bottom - top) / 2f;
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(strokeColor);
        // An inset of 1 px, half the 2 px stroke, keeps the stroke inside the line box; e.g. top 0
        // and bottom 40 draw from 1 to 39.
        canvas.drawRoundRect(new RectF(x + 1, top + 1, x + width - 1, bottom - 1), radius, radius, strokePaint);
        // A copy keeps the font and size while the colour change leaves the paint passed in
        // untouched.
        Paint textPaint = new Paint(paint);
        textPaint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, textPaint);
    }
}
