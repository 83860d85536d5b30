/*
 * Arranges child views in left-to-right rows, wrapping to a new row when the next child's width
 * plus its horizontal margins would pass the available width. onMeasure groups the visible
 * children into lines and records each line's height and leftover width in three parallel lists.
 * onLayout reads those lists, so it depends on the measure pass that runs before it. While placing
 * lines, onLayout also counts the views in the first default lines and the first expand lines, and
 * the getters report those counts. setChildren replaces all children and routes clicks on TextView
 * children to the tag listener.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局, 默认测量所有行数
 */
public class ZFlowLayout extends ViewGroup {
    // store the line spaces / line heights / Lines
    private List<Integer> lineSpaces = new ArrayList<>();
    /**
     * Same index as lineSpaces and lineViews: entry k is the tallest margin-inclusive child height
     * in line k.
     */
    private List<Integer> lineHeights = new ArrayList<>();
    private List<List<View>> lineViews = new ArrayList<>();
    /**
     * Holds the last list passed to setChildren.
     */
    private List<View> children = new ArrayList<>();

    // Auto Fill Width And Height
    private boolean isAverageInRow = false;
    /**
     * When true, shorter views in a line of two or more are centred vertically within the line
     * height.
     */
    private boolean isAverageInColumn = true;

    // 行数/默认行数内的View数量
    private int mLineCount = 0;
    private int mDefaultLineViewCount = 0;

    // 展开后的行数/展开后展示View数量
    private int mExpandLineCount = 3;
    /**
     * Number of views in the first mExpandLineCount lines, recomputed on each layout.
     */
    private int mExpandLineViewCount = 0;

    // 设置行数下标, 0: 显示1行, 1: 显示2行
    private int mDefaultLine = 0;

    /**
     * Ignored unless the value is greater than the stored default line index; with mDefaultLine 1,
     * a value of 1 is ignored and 2 is kept.
     */
    public void setmExpandLineCount(int lineCount) {
        if (lineCount <= mDefaultLine) {
            return;
        }
        this.mExpandLineCount = lineCount;
    }

    /**
     * Takes a 1-based line count and stores it as an index, so 2 becomes 1; zero and negative
     * values are ignored.
     */
    public void setmDefaultLine(int defaultLine) {
        if (defaultLine <= 0) {
            return;
        }
        this.mDefaultLine = defaultLine - 1;
    }

    /**
     * Values are only current after a layout pass, since onLayout computes them.
     */
    public int getLineCount() {
        return mLineCount;
    }

    public int getDefaultLineViewCount() {
        return mDefaultLineViewCount;
    }

    public int getExpandLineViewCount() {
        return mExpandLineViewCount;
    }

    public ZFlowLayout(Context context) {
        super(context);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Margin params make the MarginLayoutParams casts in onMeasure and onLayout valid and let
     * margins be read from XML.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used when setChildren adds views without params, giving them zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setAverageInColumn(boolean averageInColumn) {
        if (isAverageInColumn != averageInColumn) {
            isAverageInColumn = averageInColumn;
            requestLayout();
        }
    }

    public void setAverageInRow(boolean averageInRow) {
        if (isAverageInRow != averageInRow) {
            isAverageInRow = averageInRow;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The lists are rebuilt on every measure, so onLayout always sees the latest grouping.
        lineSpaces.clear();
        lineHeights.clear();
        lineViews.clear();

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();

        List<View> line = new ArrayList<>();// the lines's children view
        int lineWidthUsed = 0;// 已使用的宽
        int lineHeight = 0;// 行高
        int lineSpace = 0;//剩余的控件

        int parentNeededHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild does not include margins, so they are added to the measured size below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams marginLParams = (MarginLayoutParams) child.getLayoutParams();
            int leftMargin = marginLParams.leftMargin;
            int topMargin = marginLParams.topMargin;
            int rightMargin = marginLParams.rightMargin;
            int bottomMargin = marginLParams.bottomMargin;
            int childNeedWidth = child.getMeasuredWidth() + leftMargin + rightMargin;
            int childNeedHeight = child.getMeasuredHeight() + topMargin + bottomMargin;
            // With sizeWidth 100 and 70 already used, a child needing 40 gives 110 > 100 and
            // starts a new line, whose leftover width is then 60.
            if (lineWidthUsed + childNeedWidth <= sizeWidth) {// fill line
                lineWidthUsed = lineWidthUsed + childNeedWidth;
                lineHeight = Math.max(lineHeight, childNeedHeight);
                lineSpace = sizeWidth - lineWidthUsed;
                line.add(child);
            } else {// new line: store the current line if it has views
                // This is empty only when the very first child is already too wide, so no empty
                // line is stored; that child still gets a line of its own.
                if (line.size() != 0) {
                    parentNeededHeight += lineHeight;
                    lineHeights.add(lineHeight);
                    lineSpaces.add(lineSpace);
                    lineViews.add(line);
                }
                lineWidthUsed = childNeedWidth;
                lineHeight = childNeedHeight;
                lineSpace = sizeWidth - lineWidthUsed;
                line = new ArrayList<>();
                line.add(child);
            }
        }
        // The loop only stores a line when it breaks, so the final line has to be stored here.
        if (line.size() != 0) {// store the last line
            parentNeededHeight += lineHeight;
            lineViews.add(line);
            lineHeights.add(lineHeight);
            lineSpaces.add(lineSpace);
        }
        // Only an EXACTLY height is taken as given; any other mode reports the sum of the line
        // heights.
        if (modeHeight == MeasureSpec.EXACTLY) {
            setMeasuredDimension(sizeWidth, sizeHeight);
        } else {
            setMeasuredDimension(sizeWidth, parentNeededHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The line count comes from the most recent measure pass.
        mLineCount = lineViews.size();
        mDefaultLineViewCount = 0;
        mExpandLineViewCount = 0;
        int left;
        int top = 0;
        for (int i = 0; i < mLineCount; i++) {
            int beginLeft = 0;
            int lineSpace = lineSpaces.get(i);
            float extraLeft = 0;
            int lineHeight = lineHeights.get(i);
            List<View> lineInViews = lineViews.get(i);
            int viewSize = lineInViews.size();

            // mDefaultLine is an index, so with the default of 0 only the first line is counted.
            if (i <= mDefaultLine) {// 默认显示行数内的子View数量
                mDefaultLineViewCount += viewSize;
            }

            if (i < mExpandLineCount) {// 展开后行数内的子View数量
                mExpandLineViewCount += viewSize;
            }

            if (isAverageInRow && viewSize > 1) {
                // The leftover width is split into viewSize + 1 gaps; with 40 left and 3 views
                // each gap is 10, which leaves a gap of 10 on the right.
                extraLeft = (float) lineSpace * 1.0f / (viewSize + 1);
            }

            // Stays 0 for a single-view line, because that view's height plus its margins already
            // equals the line height.
            int verticalMargin = 0;
            for (int j = 0; j < viewSize; j++) {
                View view = lineInViews.get(j);
                MarginLayoutParams marginLParams = (MarginLayoutParams) view.getLayoutParams();
                int leftMargin = marginLParams.leftMargin;
                int topMargin = marginLParams.topMargin;
                int rightMargin = marginLParams.rightMargin;
                int bottomMargin = marginLParams.bottomMargin;

                if (isAverageInColumn && viewSize > 1) {
                    // With a line height of 50, a view 30 high and no margins, the offset is 10.
                    verticalMargin = (lineHeight - view.getMeasuredHeight() - topMargin - bottomMargin) / 2;
                }

                left = (int) (beginLeft + leftMargin + extraLeft);
                top += topMargin;
                top += verticalMargin;
                view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                beginLeft = (int) (beginLeft + (view.getMeasuredWidth() + leftMargin + rightMargin + extraLeft));
                // Undoing the per-view offsets keeps top at the top of the line for the next view.
                top -= topMargin;
                top -= verticalMargin;
            }
            // Moves down by the full height of the line; there is no spacing between lines beyond
            // the child margins.
            top += lineHeight;
        }
    }

    /**
     * A null list is ignored. addView on each child triggers a fresh measure and layout.
     */
    public void setChildren(List<View> mChildrens) {
        if (mChildrens == null) {
            return;
        }
        children = mChildrens;
        // onLayout also resets these counters to zero at the start of every pass.
        mLineCount = 0;
        mDefaultLineViewCount = 0;
        mExpandLineViewCount = 0;
        removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            addView(children.get(i));
            // Only TextView children get a click listener. The listener is read when a click
            // happens, so it can be set before or after this call.
            if (children.get(i) instanceof TextView) {
                int finalI = i;
                children.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTagClickListener != null) {
                            // The position is the child's index in the list passed in, which also
                            // counts children that are GONE.
                            mOnTagClickListener.onTagClick(mChildrens.get(finalI), finalI);
                        }
                    }
                });
            }
        }
    }

    private OnTagClickListener mOnTagClickListener;

    public void setOnTagClickListener(OnTagClickListener mOnTagClickLinstener) {
        this.mOnTagClickListener = mOnTagClickLinstener;
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position);
    }
}
