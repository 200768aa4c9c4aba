/*
 * Averages all pointer positions into a focus point on each event and calls the listener with the
 * focus movement since the last event. It reports only on moves where the finger count has not
 * changed. An up or cancel event drops the stored focus, so the next gesture starts without a
 * jump.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the focus (the mean position of all fingers) moves between touch events.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            // Returns false, which makes onTouchEvent report the event as not handled.
            return false;
        }
    }

    private final OnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();
    /**
     * Null means there is no baseline yet. It is set on the first event and cleared on up or
     * cancel.
     */
    private PointF mLastFocus;
    private int mLastCount;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mLastFocus = null;
            return false;
        }
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // The mean of all pointers. For example, fingers at (100,200) and (300,400) give a focus
        // of (200,300).
        PointF focus = new PointF(x / count, y / count);
        // A finger going down or up moves the mean by itself, so the count change starts afresh.
        boolean moved = action == MotionEvent.ACTION_MOVE && mLastFocus != null && count == mLastCount;
        if (moved) {
            // The delta changes only on reported moves. getFocusDelta returns this same PointF, so
            // the values change with later events.
            mFocusDelta.set(focus.x - mLastFocus.x, focus.y - mLastFocus.y);
        }
        mLastFocus = focus;
        mLastCount = count;
        // The listener is called only when a move was measured. Otherwise the result is false.
        return moved && mListener.onMove(this);
    }

    public PointF getFocusDelta() {
        return mFocusDelta;
    }
}
