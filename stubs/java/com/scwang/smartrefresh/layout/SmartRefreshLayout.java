package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout: the served
 * 2.x layout under its 1.x name, taking the 1.x listeners. Like 1.x it gives a layout without a
 * footer a default one, without changing whether loading more is enabled.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        if (mRefreshFooter == null && !isInEditMode()) {
            FrameLayout footer = new FrameLayout(getContext());
            ProgressBar progressBar = new ProgressBar(getContext());
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            footer.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            boolean enableLoadMore = mEnableLoadMore;
            setRefreshFooter(new RefreshFooterWrapper(footer));
            mEnableLoadMore = enableLoadMore;
        }
        super.onAttachedToWindow();
    }
}
