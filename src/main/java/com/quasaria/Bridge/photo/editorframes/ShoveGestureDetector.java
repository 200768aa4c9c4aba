package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports a shove: the first two fingers moving up or down together. The delta is the mean
 * vertical move in pixels, positive downwards.
 */
public class ShoveGestureDetector {

    public interface OnShoveGestureListener {
        boolean onShove(ShoveGestureDetector detector);
    }

    public static class SimpleOnShoveGestureListener implements OnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }

    private final OnShoveGestureListener mListener;
    private float mDelta;
    private float[] mLastY;

    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL) {
            mLastY = null;
            return false;
        }
        float[] y = {event.getY(0), event.getY(1)};
        boolean shoved = false;
        if (action == MotionEvent.ACTION_MOVE && mLastY != null) {
            float d0 = y[0] - mLastY[0], d1 = y[1] - mLastY[1];
            // Only both fingers going the same way is a shove; a pinch moves them apart.
            if (d0 * d1 > 0) {
                mDelta = (d0 + d1) / 2;
                shoved = mListener.onShove(this);
            }
        }
        mLastY = y;
        return shoved;
    }

    public float getShovePixelsDelta() {
        return mDelta;
    }
}
