/*
 * A FrameLayout that draws its own track text and adds one ImageView as the slider, placed at the
 * start edge and measured to the padded height, with its width from icon_ratio. A drag can start
 * only on the icon; it moves the icon by translationX between 0 and maxSlide, and on release
 * either calls complete, which pins the icon at the end, swaps the text and calls the listener, or
 * animates it back to 0. onLayout, onDraw and canSlide all read mComplete, and only reset clears
 * it. A secondary colour, when set, fills the track from the left padding to the icon's right
 * edge, so the fill grows as the icon moves.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalbetec.android.R;

/**
 * 滑动确认按钮: 把轨道左端的图标拖到右端才触发监听, 松手前没拖到头则图标弹回.
 * After firing, the icon stays at the end until reset(). Only the listener added last is kept,
 * because list rows add a new one on every bind and an older one would act on another order.
 * Sliding needs the view enabled and the icon visible; taps still reach setOnClickListener.
 */
public class SlideView extends FrameLayout {
    // Released at or beyond this share of the track counts as slid to the end.
    private static final float FULL_RATIO = 0.9f;

    private final ImageView mSlideIcon;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Icon width divided by height, from icon_ratio; the default 1 makes the icon square.
     */
    private final float mIconRatio;
    /**
     * Track text before completion; mBgTextComplete is shown instead while mComplete is set, and a
     * null text draws nothing.
     */
    private String mBgText;
    private String mBgTextComplete;
    private OnSlideListener mSlideListener;
    private boolean mDragging;
    /**
     * Set by complete and cleared only by reset; while set, canSlide refuses drags and onLayout
     * keeps the icon at maxSlide.
     */
    private boolean mComplete;
    /**
     * The finger's x and the icon's translation at the down event; each move adds the finger's
     * offset to that starting translation, so a drag can pick up the icon part way along.
     */
    private float mDownX;
    private float mDownTranslation;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; drawing is turned on for the text and the secondary
        // fill.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideView, defStyleAttr, 0);
        Drawable bg = a.getDrawable(R.styleable.SlideView_bg_drawable);
        mBgText = a.getString(R.styleable.SlideView_bg_text);
        mBgTextComplete = a.getString(R.styleable.SlideView_bg_text_complete);
        int textColor = a.getColor(R.styleable.SlideView_bg_text_color, Color.WHITE);
        // Falls back to 15 sp in pixels for the current display.
        float textSize = a.getDimension(R.styleable.SlideView_bg_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        Drawable icon = a.getDrawable(R.styleable.SlideView_icon_drawable);
        mIconRatio = a.getFloat(R.styleable.SlideView_icon_ratio, 1f);
        // Transparent by default, which onDraw takes as no fill.
        int secondaryColor = a.getColor(R.styleable.SlideView_secondary_color, Color.TRANSPARENT);
        a.recycle();

        if (bg != null) {
            setBackground(bg);
        }
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSecondaryPaint.setColor(secondaryColor);

        // Without icon_drawable the slider is a plain white oval.
        if (icon == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            icon = circle;
        }
        mSlideIcon = new ImageView(context);
        mSlideIcon.setImageDrawable(icon);
        mSlideIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added as the only child, at the start edge and vertically centred; onMeasure then fixes
        // its size.
        addView(mSlideIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The icon fills the track's height; its width follows icon_ratio.
        int iconHeight = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        // E.g. a 120 px track with 10 px padding top and bottom gives a 100 px tall icon, and
        // ratio 1.5 makes it 150 wide.
        int iconWidth = Math.round(iconHeight * mIconRatio);
        // Measured after super so the track's own height is known; FrameLayout lays the icon out
        // at these exact sizes.
        mSlideIcon.measure(MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(iconHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A view completed before its first layout, or resized, keeps its icon at the end.
        if (mComplete) {
            mSlideIcon.setTranslationX(maxSlide());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill is skipped when no secondary colour was set or the icon is hidden.
        if (mSecondaryPaint.getColor() != Color.TRANSPARENT && mSlideIcon.getVisibility() == VISIBLE) {
            // The icon's right edge plus its translation is where it is drawn, so the fill ends at
            // the moving icon.
            float right = mSlideIcon.getRight() + mSlideIcon.getTranslationX();
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), right, getHeight() - getPaddingBottom(), mSecondaryPaint);
        }
        String text = mComplete ? mBgTextComplete : mBgText;
        if (text != null) {
            // Subtracting half of ascent plus descent centres the glyphs vertically; e.g. ascent
            // -30 and descent 8 on a 100 px view put the baseline at 61.
            float y = getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the icon, or when sliding is not possible, falls through so
                // ordinary click handling still applies.
                if (canSlide() && isOnIcon(event.getX())) {
                    mDragging = true;
                    mDownX = event.getX();
                    // Cancelling a running slide-back lets the finger catch the icon where it is.
                    mSlideIcon.animate().cancel();
                    mDownTranslation = mSlideIcon.getTranslationX();
                    // Keeps the list, the pager and the refresh layout from taking the drag.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // E.g. a down at x 40 with translation 0, moved to x 240, gives a translation
                    // of 200, clamped to maxSlide.
                    float x = mDownTranslation + event.getX() - mDownX;
                    mSlideIcon.setTranslationX(Math.max(0, Math.min(x, maxSlide())));
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Only ACTION_UP can complete, and a cancelled gesture always slides back;
                    // e.g. with maxSlide 500, an up from 450 onwards completes.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && mSlideIcon.getTranslationX() >= maxSlide() * FULL_RATIO) {
                        complete();
                    } else {
                        slideBack();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean canSlide() {
        // maxSlide above 0 needs the padded track to be wider than the icon, which also rules out
        // a view that has not been laid out yet.
        return isEnabled() && !mComplete && mSlideIcon.getVisibility() == VISIBLE && maxSlide() > 0;
    }

    private boolean isOnIcon(float x) {
        // Uses the icon's drawn position, translation included; only the horizontal position is
        // checked.
        float left = mSlideIcon.getLeft() + mSlideIcon.getTranslationX();
        return x >= left && x <= left + mSlideIcon.getWidth();
    }

    private int maxSlide() {
        // The distance from the start position to the right padding edge; e.g. width 600, padding
        // 20 on each side and a 100 px icon give 460.
        return getWidth() - getPaddingLeft() - getPaddingRight() - mSlideIcon.getWidth();
    }

    private void complete() {
        mComplete = true;
        mSlideIcon.setTranslationX(maxSlide());
        invalidate();
        // The listener may call reset() straight away, so the state is set before it runs.
        if (mSlideListener != null) {
            mSlideListener.onSlide();
        }
    }

    private void slideBack() {
        // Each animation frame invalidates the view so the secondary fill follows the icon back.
        mSlideIcon.animate().translationX(0).setDuration(200)
                .setUpdateListener(animation -> invalidate()).start();
    }

    /**
     * 图标回到起点, 文字恢复为 mBgText, 可以再次滑动
     */
    public void reset() {
        // Cancelled first so a running slide-back cannot move the icon after it has been put at 0.
        mSlideIcon.animate().cancel();
        mDragging = false;
        mComplete = false;
        mSlideIcon.setTranslationX(0);
        invalidate();
    }

    public void setmBgText(String text) {
        mBgText = text;
        invalidate();
    }

    public void setmBgTextComplete(String text) {
        mBgTextComplete = text;
        invalidate();
    }

    public View getmSlideIcon() {
        return mSlideIcon;
    }

    /**
     * Replaces the listener added before (see the class comment).
     */
    public void addSlideListener(OnSlideListener listener) {
        mSlideListener = listener;
    }

    /**
     * 图标滑到末端时回调
     */
    public interface OnSlideListener {
        void onSlide();
    }
}
