/*
 * Draws one anti-aliased ring sized to the view's shorter side, its stroke shaded by a sweep
 * gradient around the centre. The stroke width is fixed in the constructor from dp, and the shader
 * is rebuilt on each size change so its centre follows the view.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人脸识别框外的渐变圆环: 从浅蓝渐变到蓝色的一圈.
 */
public class CircleGradientView extends View {
    /**
     * Both colours share the same RGB; only the alpha differs, from 0x33 (about 20%) up to 0xFF.
     */
    private static final int COLOR_START = 0x334E80ED;
    private static final int COLOR_END = 0xFF4E80ED;
    // 圆环宽度 dp
    private static final float RING_WIDTH_DP = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleGradientView(Context context) {
        this(context, null);
    }

    public CircleGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        // Converts dp to pixels; at density 3 the 4 dp ring is 12 px wide.
        mPaint.setStrokeWidth(RING_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sweep starts at the positive x axis and turns clockwise, so the seam where the end
        // colour meets the start colour sits on the right.
        mPaint.setShader(new SweepGradient(w / 2f, h / 2f, COLOR_START, COLOR_END));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke lies outside the radius, so the full stroke width is taken off before
        // halving; e.g. a 200 px side with a 12 px stroke gives radius 94 and an outer edge at
        // 100.
        float radius = (Math.min(getWidth(), getHeight()) - mPaint.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
