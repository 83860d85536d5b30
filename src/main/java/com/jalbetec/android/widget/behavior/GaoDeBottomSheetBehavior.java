package com.jalbetec.android.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 高德地图式的三段底部面板: 展开(顶部), 中间(middleHeight 高), 收起(peekHeight 高), 还可隐藏.
 * States are material's: 3 expanded, 4 collapsed, 5 hidden, 6 middle (STATE_HALF_EXPANDED).
 * The sheet view sets app:layout_behavior to this class inside a CoordinatorLayout.
 */
public class GaoDeBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    // Visible height of the sheet in the middle state; 0 keeps material's half-expanded ratio.
    private int mMiddleHeight;

    public GaoDeBottomSheetBehavior() {
        super();
        setFitToContents(false);
    }

    public GaoDeBottomSheetBehavior(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without fitToContents the half-expanded (middle) state is a stop of its own.
        setFitToContents(false);
    }

    public static <V extends View> GaoDeBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof GaoDeBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with GaoDeBottomSheetBehavior");
        }
        @SuppressWarnings("unchecked")
        GaoDeBottomSheetBehavior<V> gaoDeBehavior = (GaoDeBottomSheetBehavior<V>) behavior;
        return gaoDeBehavior;
    }

    public void setMiddleHeight(int middleHeight) {
        mMiddleHeight = middleHeight;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The middle stop is kept as a height above the bottom, whatever the parent's height.
        int parentHeight = parent.getHeight();
        if (mMiddleHeight > 0 && parentHeight > mMiddleHeight) {
            setHalfExpandedRatio((float) mMiddleHeight / parentHeight);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
