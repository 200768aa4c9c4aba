/*
 * Touch listener that drags its view with one finger and scales it uniformly with two. Dragging
 * moves the view's translation by the raw screen offset. Scaling uses the ratio of the current
 * finger distance to the distance when the second finger landed. Lifting any finger ends both
 * modes until the next first-finger down.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and scales it with two.
 */
public class ZoomMultiTouchListener implements View.OnTouchListener {

    private static final float MIN_SCALE = 0.5f, MAX_SCALE = 5f;
    private float downX, downY, startX, startY, startSpan, startScale;
    private boolean dragging, pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates stay fixed while the view moves under the finger; view-local
                // ones would shift with each translation.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = view.getTranslationX();
                startY = view.getTranslationY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // event coordinates are the view's own, so the span on screen is span * scale
                startScale = view.getScaleX();
                startSpan = span(event) * startScale;
                // Fingers closer than 10 screen pixels start no pinch.
                pinching = startSpan > 10;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    // Example: start scale 1 and start span 100. Fingers 200 apart on screen read
                    // 200 at scale 1 and 100 at scale 2, and both give 2.
                    float scale = startScale * span(event) * view.getScaleX() / startSpan;
                    scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (dragging) {
                    view.setTranslationX(startX + event.getRawX() - downX);
                    view.setTranslationY(startY + event.getRawY() - downY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                pinching = false;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1), dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
