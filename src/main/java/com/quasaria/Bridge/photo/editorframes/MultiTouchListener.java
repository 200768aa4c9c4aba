package com.quasaria.Bridge.photo.editorframes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger, and scales and rotates it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float mLastX, mLastY, mLastSpan, mLastAngle;
    private int mLastCount;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int count = event.getPointerCount();
        int action = event.getActionMasked();
        // Touch points are taken in the parent's frame, which the view's own moves do not shift.
        float[] p = new float[count * 2];
        for (int i = 0; i < count; i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(p);
        float x = count > 1 ? (p[0] + p[2]) / 2 : p[0];
        float y = count > 1 ? (p[1] + p[3]) / 2 : p[1];
        float span = count > 1 ? (float) Math.hypot(p[2] - p[0], p[3] - p[1]) : 0;
        float angle = count > 1 ? (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0])) : 0;
        // A finger going down or up starts afresh rather than jumping.
        if (action == MotionEvent.ACTION_MOVE && count == mLastCount) {
            view.setTranslationX(view.getTranslationX() + x - mLastX);
            view.setTranslationY(view.getTranslationY() + y - mLastY);
            if (count > 1 && mLastSpan > 0) {
                float scale = Math.max(0.1f, Math.min(10f, view.getScaleX() * span / mLastSpan));
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle - mLastAngle);
            }
        }
        mLastX = x;
        mLastY = y;
        mLastSpan = span;
        mLastAngle = angle;
        // After ACTION_POINTER_UP the lifted finger still counts in this event.
        mLastCount = action == MotionEvent.ACTION_POINTER_UP ? -1 : count;
        return true;
    }
}
