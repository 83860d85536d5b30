/*
 * A vertical LinearLayout holding a text view and an arrow from an inflated layout, with text
 * size, colour, arrow image and first text taken from XML attributes. The arrow's visibility and
 * the text's line limit are decided in onMeasure, but only on the first measure after setText or
 * setExpanded set mRelayout; other measures keep the last decision. When the text has more lines
 * than the collapsed maximum, that measure limits the text unless expanded, shows the arrow and
 * measures again.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalbetec.android.R;
import com.jalbetec.android.databinding.LayoutExpandableTextBinding;

/**
 * 可展开的文本: 超过 maxCollapsedLines 行时先折叠显示, 点箭头展开或收起.
 * The arrow shows only when the text is longer than the collapsed lines.
 */
public class ExpandableTextView extends LinearLayout {
    private final AppCompatTextView mTv;
    private final ImageView mArrow;
    /**
     * From maxCollapsedLines, 2 when unset; a text with this many lines or fewer never gets the
     * arrow.
     */
    private final int mMaxCollapsedLines;
    // The arrow's rotation from the layout is the collapsed one; expanded turns it round.
    private final float mArrowRotation;
    private boolean mExpanded;
    // Set when the text or the state changed, so the next measure decides again about the arrow.
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The two-argument inflate adds the inflated views to this layout.
        LayoutExpandableTextBinding bind = LayoutExpandableTextBinding.inflate(LayoutInflater.from(context), this);
        mTv = bind.expandableText;
        mArrow = bind.expandArrow;
        mArrowRotation = mArrow.getRotation();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);
        mMaxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 2);
        float textSize = a.getDimension(R.styleable.ExpandableTextView_android_textSize, 0);
        ColorStateList textColor = a.getColorStateList(R.styleable.ExpandableTextView_android_textColor);
        Drawable arrow = a.getDrawable(R.styleable.ExpandableTextView_android_drawable);
        CharSequence text = a.getText(R.styleable.ExpandableTextView_android_text);
        a.recycle();

        // A size of 0 means the attribute was absent, so the layout's own size is kept; the value
        // is already in pixels, hence COMPLEX_UNIT_PX.
        if (textSize > 0) {
            mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (textColor != null) {
            mTv.setTextColor(textColor);
        }
        if (arrow != null) {
            mArrow.setImageDrawable(arrow);
        }
        mArrow.setOnClickListener(v -> setExpanded(!mExpanded));
        // setText sets mRelayout, so the first measure makes the arrow decision.
        setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While GONE, mRelayout stays set, so the decision waits for a measure while visible.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // Measure the whole text first to count its lines.
        mArrow.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. with maxCollapsedLines 2, a 2-line text returns here with the arrow gone and no
        // line limit, while a 5-line text goes on.
        if (mTv.getLineCount() <= mMaxCollapsedLines) {
            return;
        }

        // When expanded, the unlimited maxLines set above stays, so every line shows.
        if (!mExpanded) {
            mTv.setMaxLines(mMaxCollapsedLines);
        }
        mArrow.setVisibility(VISIBLE);
        // Measured again because the line limit and the arrow's visibility changed the children's
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        mTv.setText(text);
        requestLayout();
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        mRelayout = true;
        // The rotation is set from the stored base, so calling with the same value twice does not
        // turn the arrow further.
        mArrow.setRotation(mArrowRotation + (expanded ? 180 : 0));
        requestLayout();
    }
}
