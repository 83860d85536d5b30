/*
 * Builds one path from the view's full rectangle plus a circle and fills it with the even-odd
 * rule, so the area inside both shapes is left unpainted. The circle is centred in the padded area
 * with the padded area's shorter side as its diameter, and the path is rebuilt on every draw.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人脸识别的遮罩: 整块白色, 中间挖出一个透明圆洞露出下面的相机预览.
 * The hole is the largest circle inside the padding.
 */
public class CircleTransparentView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public CircleTransparentView(Context context) {
        this(context, null);
    }

    public CircleTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Padded size; e.g. a 300x400 view with 20 px padding all round gives 260x360, so the hole
        // has radius 130 centred at (150, 200).
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        mPath.reset();
        // Even-odd paints points inside an odd number of shapes; points in the circle lie in two,
        // so the hole stays clear whatever the shapes' directions.
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }
}
