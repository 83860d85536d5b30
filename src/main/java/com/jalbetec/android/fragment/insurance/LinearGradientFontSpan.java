/*
 * A text span that draws its characters with a two-colour gradient, either across the span's width
 * or down the font's height. getSize measures the text and stores the width in mSize. draw needs
 * mSize for the horizontal case, so it relies on getSize having run first, as text layout does.
 * The colours default to blue and red, left to right.
 */
package com.jalbetec.android.fragment.insurance;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {

    /**
     * These defaults apply when the no-argument constructor is used. The setters change them for
     * later draws.
     */
    private  int startColor = Color.BLUE;
    private  int endColor = Color.RED;
    private boolean isLeftToRight = true;

    public LinearGradientFontSpan() {
    }

    // 字体渐变色，isLeftRight控制方向
    public LinearGradientFontSpan( int startColor, int endColor, boolean isLeftRight) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.isLeftToRight = isLeftRight;
    }

    /**
     * Written by getSize and read by draw. It is 0 until getSize first runs.
     */
    private int mSize;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height stays as the paint gives it. Only the width is
        // reported, equal to the plain text width.
        mSize = (int) paint.measureText(text, start, end);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        if (isLeftToRight) {
            // The gradient starts at the span's x. With REPEAT, text past x + mSize
            // starts the colours again. For example, mSize 120 gives one cycle over x..x+120.
            Shader mShader = new LinearGradient(x, 0, x + mSize, 0,
                    // 控制方向
                    startColor, endColor, Shader.TileMode.REPEAT);
            paint.setShader(mShader);
        }else {
            // The vertical cycle spans the font height, descent minus ascent. For example, an
            // ascent of -40 and a descent of 10 give a 50-pixel cycle that then repeats.
            Shader mShader = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(),
                    // 控制方向
                    startColor, endColor, Shader.TileMode.REPEAT);
            paint.setShader(mShader);
        }
        // The text is drawn at the span's x and on the baseline y, with the gradient paint.
        canvas.drawText(text, start, end, x, y, paint);
    }

    /**
     * Takes effect on the next draw. The stored width is not affected.
     */
    public void setLeftToRight(boolean isLeftToRight) {
        this.isLeftToRight = isLeftToRight;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

}
