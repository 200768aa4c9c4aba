/*
 * The base of the text stickers, which keeps its placement as a centre point, a scale and an
 * angle. It rebuilds the drawing matrix from these and the subclass's content size before each
 * draw and each touch. onSizeChanged centres the sticker the first time the view is sized.
 * onTouchEvent picks one mode: delete, the handle or a drag on the first finger, or a pinch on the
 * second. Later moves change the centre, scale or angle for that mode. The delete control removes
 * the view from its parent before the listener hears of it.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the text stickers laid over the photo. The view fills its parent; its content is drawn
 * around a centre point with a scale and a rotation. A touch on the content selects it and drags it,
 * a second finger or the handle at its lower right corner scales and rotates it. In edit mode, with
 * the controls shown, a frame and the delete control at the upper left corner are drawn. Touches
 * outside the content pass on to the views beneath.
 */
public abstract class StickerViewText extends View {
    /**
     * Only one mode is active. The down events choose it, and any action other than a down or a
     * move clears it.
     */
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3;
    /**
     * The text a new sticker starts with.
     */
    private static String mStr = "";
    /**
     * Rebuilt whole by updateMatrix from centre, scale and degrees, so those fields are the
     * sticker's real state.
     */
    private final Matrix matrix = new Matrix();
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float controlRadius;
    private OperationListener operationListener;
    private boolean inEdit;
    /**
     * Controls show only when this and inEdit are both true.
     */
    private boolean controlsVisible = true;
    private boolean placed;
    /**
     * Centre in view pixels; scale 1 and 0 degrees draw the content at its natural size, upright.
     */
    private float centerX, centerY, scale = 1, degrees;
    private int mode = NONE;
    /**
     * Values taken when a scale-rotate gesture starts; each move is measured against them, not
     * against the previous move.
     */
    private float lastX, lastY, startDistance, startScale, startAngle, startDegrees;

    public StickerViewText(Context context) {
        super(context);
        controlRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public static String getmStr() {
        return mStr;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setControlsVisibility(boolean visible) {
        controlsVisible = visible;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    protected abstract float getContentWidth();

    protected abstract float getContentHeight();

    /**
     * Draws the content with its upper left corner at the origin.
     */
    protected abstract void drawContent(Canvas canvas);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first sizing centres the sticker; later size changes keep it where the user
        // moved it.
        if (!placed) {
            centerX = w / 2f;
            centerY = h / 2f;
            placed = true;
        }
    }

    private void updateMatrix() {
        // Moves the content's centre to the origin, scales, rotates, then places it: for 200x100
        // content, scale 2, 90 degrees and centre (500,800), corner (0,0) goes to (-100,-50),
        // (-200,-100), (100,-200), then (600,600).
        matrix.setTranslate(-getContentWidth() / 2, -getContentHeight() / 2);
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        matrix.postTranslate(centerX, centerY);
    }

    private float[] corner(float fx, float fy) {
        // fx and fy are fractions of the content size, so (0,0) is the upper left and (1,1) the
        // lower right, in view pixels.
        float[] point = {getContentWidth() * fx, getContentHeight() * fy};
        matrix.mapPoints(point);
        return point;
    }

    private boolean near(float[] point, float x, float y) {
        // The touch area is 1.5 times the drawn radius, so the small circles are easier to hit.
        return Math.hypot(point[0] - x, point[1] - y) <= controlRadius * 1.5f;
    }

    private boolean showsControls() {
        return inEdit && controlsVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Updated first because the content size may have changed since the last draw, for example
        // after setText.
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        if (showsControls()) {
            controlPaint.setStyle(Paint.Style.STROKE);
            // Divided by scale so the frame line stays about 2 px after canvas scaling: at scale 2
            // it is 1 content unit.
            controlPaint.setStrokeWidth(2 / scale);
            controlPaint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, getContentWidth(), getContentHeight(), controlPaint);
        }
        // The controls are drawn after restore, in view pixels, so their size stays fixed at any
        // scale.
        canvas.restore();
        if (showsControls()) {
            float[] delete = corner(0, 0);
            float[] handle = corner(1, 1);
            float arm = controlRadius / 2;
            controlPaint.setStyle(Paint.Style.FILL);
            controlPaint.setColor(Color.RED);
            canvas.drawCircle(delete[0], delete[1], controlRadius, controlPaint);
            controlPaint.setColor(Color.BLUE);
            canvas.drawCircle(handle[0], handle[1], controlRadius, controlPaint);
            controlPaint.setColor(Color.WHITE);
            controlPaint.setStrokeWidth(3);
            canvas.drawLine(delete[0] - arm, delete[1] - arm, delete[0] + arm, delete[1] + arm, controlPaint);
            canvas.drawLine(delete[0] - arm, delete[1] + arm, delete[0] + arm, delete[1] - arm, controlPaint);
        }
    }

    private boolean contentContains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Tests in content coordinates, so a rotated sticker is hit only inside its turned
        // rectangle.
        return point[0] >= 0 && point[0] <= getContentWidth() && point[1] >= 0 && point[1] <= getContentHeight();
    }

    /**
     * Records the distance and angle from point a to point b, with the current scale and angle as
     * the baseline.
     */
    private void startScaleRotate(float ax, float ay, float bx, float by) {
        startDistance = (float) Math.hypot(bx - ax, by - ay);
        startAngle = (float) Math.toDegrees(Math.atan2(by - ay, bx - ax));
        startScale = scale;
        startDegrees = degrees;
    }

    private void scaleRotate(float ax, float ay, float bx, float by) {
        if (startDistance > 0) {
            // Start scale times the distance ratio: a scale of 1.5 with 100 px growing to 150 px
            // gives 2.25; a zero start distance leaves the scale unchanged.
            scale = startScale * (float) Math.hypot(bx - ax, by - ay) / startDistance;
        }
        degrees = startDegrees + (float) Math.toDegrees(Math.atan2(by - ay, bx - ax)) - startAngle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Hit tests use the matrix, so it is updated with the current content size first.
        updateMatrix();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Tested before the handle and the content, so the delete control wins where they
                // overlap.
                if (showsControls() && near(corner(0, 0), x, y)) {
                    // The view leaves its parent before onDeleteClick runs.
                    mode = NONE;
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(this);
                    }
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (showsControls() && near(corner(1, 1), x, y)) {
                    mode = HANDLE;
                    // The handle scales and rotates about the sticker's centre, using the line
                    // from the centre to the finger.
                    startScaleRotate(centerX, centerY, x, y);
                    return true;
                }
                if (!contentContains(x, y)) {
                    // A down outside the content is not consumed, so this view gets no further
                    // events of the gesture.
                    return false;
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third changes nothing.
                if (event.getPointerCount() == 2) {
                    mode = PINCH;
                    startScaleRotate(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Moves the centre by the finger's motion since the last event.
                    centerX += x - lastX;
                    centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                } else if (mode == HANDLE) {
                    scaleRotate(centerX, centerY, x, y);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    scaleRotate(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                invalidate();
                return true;
            default:
                // A lifted finger ends the gesture; the remaining one does not continue it.
                mode = NONE;
                return true;
        }
    }

    /**
     * The owner is told of a delete after removal, and gets onEdit then onTop when the content is
     * touched.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewText sticker);

        void onTop(StickerViewText sticker);
    }
}
