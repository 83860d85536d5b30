/*
 * Tracks raw screen coordinates through each touch. ACTION_DOWN records the start and is also
 * passed to the image view, so pressing and clicking work as usual. Moves are checked against the
 * touch slop until one goes past it; then the button cancels its own pending click, stops its
 * ancestors from intercepting, and moves by each raw delta through setX and setY, clamped to the
 * parent. Releasing a drag animates x to the parent edge nearer the button's centre, while a touch
 * that never became a drag is handled by super.onTouchEvent.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮: 在父布局内随手指移动, 松手后贴到较近的左边或右边.
 * A touch that moves less than the touch slop is a normal click.
 */
public class DragFloatActionButton extends AppCompatImageView {
    private final int mTouchSlop;
    /**
     * Raw coordinates are used because the view itself moves during the drag, which would shift
     * any coordinates taken relative to it.
     */
    private float mDownRawX;
    private float mDownRawY;
    private float mLastRawX;
    private float mLastRawY;
    /**
     * True from the first move past the slop until up or cancel; it decides whether an up ends a
     * drag or a press.
     */
    private boolean mDragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mDownRawX = rawX;
                mDownRawY = rawY;
                mLastRawX = rawX;
                mLastRawY = rawY;
                // Stops a running snap animation so it does not move the button under the new
                // touch.
                animate().cancel();
                super.onTouchEvent(event);
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Either axis alone past the slop starts the drag; e.g. with a slop of 24 px, a
                // move of 25 px sideways and 0 down already counts.
                if (!mDragging && (Math.abs(rawX - mDownRawX) > mTouchSlop || Math.abs(rawY - mDownRawY) > mTouchSlop)) {
                    mDragging = true;
                    // From here on it is a drag: the pressed state and the pending click are dropped.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    // Deltas are taken from the last position, not the down point, because setX
                    // and setY have already applied the earlier ones.
                    moveBy(rawX - mLastRawX, rawY - mLastRawY);
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    stickToSide();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Moves and ups that are not part of a drag go to the image view, so a touch within the
        // slop is handled as an ordinary press and click.
        return super.onTouchEvent(event);
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Keeps x within 0 and parent width minus button width; e.g. parent 1080, button 150, x
        // 1000 and dx 50 give 930. If the button is wider than the parent, the upper bound is
        // negative and max puts it at 0.
        float x = Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth()));
        float y = Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight()));
        setX(x);
        setY(y);
    }

    private void stickToSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // A centre exactly at the parent's middle snaps to the right.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }
}
