/*
 * Replaces its text range with the same text drawn in textColor over a rounded box of
 * backgroundColor. getSize reserves the measured text width plus padding on both sides. draw fills
 * a box of that width and then draws the text padding pixels in from the left. fm is left
 * untouched, so the line height comes from the paint.
 */
package com.jalbetec.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景色Span
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

  private int backgroundColor;
  private int cornerRadius;
  private int textColor;
  private int padding;

  public RoundedBackgroundSpan(int backgroundColor, int textColor, int cornerRadius, int padding) {
      super();
      this.backgroundColor = backgroundColor;
      this.cornerRadius = cornerRadius;
      this.textColor = textColor;
      this.padding = padding;
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      // The measured width is rounded and both paddings are added: text measuring 40.4 px with
      // padding 8 gives 40 + 16 = 56.
      return Math.round(paint.measureText(text, start, end)) + padding * 2;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      Paint backgroundPaint = new Paint();
      backgroundPaint.setColor(backgroundColor);
      backgroundPaint.setAntiAlias(true);
      // Text is drawn at x + padding, so the rounded box reaches padding beyond the text on both
      // sides and spans the full line height.
      RectF backgroundRect = new RectF(x, top, x + paint.measureText(text, start, end) + padding * 2, bottom);
      canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
      // A copy keeps the font and size of the line's paint while changing only the color, and
      // leaves the passed paint as it was.
      Paint textPaint = new Paint(paint);
      textPaint.setColor(textColor);
      canvas.drawText(text, start, end, x + padding, y, textPaint);
  }
}
