/*
 * Turns touch events into rotation steps. On each move with two or more fingers it measures the
 * angle from pointer 0 to pointer 1 and compares it with the previous event's angle. It then calls
 * the listener, which reads the difference through getRotationDegreesDelta. The stored angle is
 * cleared when fewer than two fingers remain or the gesture ends, so the next move only sets a new
 * baseline.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports how far the line between the first two fingers turns between touch events.
 */
public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final OnRotateGestureListener mListener;
    private float mDelta;
    private Float mLastAngle;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // The next two-finger event may pair different pointers, so dropping the old angle
            // prevents a false jump.
            mLastAngle = null;
            return false;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        boolean rotated = action == MotionEvent.ACTION_MOVE && mLastAngle != null;
        if (rotated) {
            // Previous minus current, within -180..180: positive when the fingers turn anticlockwise
            // on the screen.
            mDelta = mLastAngle - angle;
            // Example: an angle of 170 before and -170 now gives 340, which wraps to -20.
            if (mDelta > 180) mDelta -= 360;
            if (mDelta < -180) mDelta += 360;
        }
        mLastAngle = angle;
        return rotated && mListener.onRotate(this);
    }

    public float getRotationDegreesDelta() {
        return mDelta;
    }
}
