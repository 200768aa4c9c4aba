/*
 * An image sticker drawn through one matrix that holds its placement, drag, pinch scale and
 * rotation. setBitmap clears the placement, and place centres the bitmap once the view has a
 * non-zero size, whichever of the bitmap and the size arrives first. onTouchEvent sends a down on
 * the delete control to the listener, and a down on the image to onEdit and then onTop. Later
 * moves update the matrix from the last focal point, span and angle kept between events. The
 * static islock flag turns off touch handling for every instance.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker laid over the canvas. The view fills its parent and draws the bitmap through a
 * matrix: one finger drags it, two fingers scale and rotate it. In edit mode a frame and a delete
 * control at the top-left corner show; touching the control asks the listener to delete the
 * sticker, touching the image asks it to select the sticker and bring it to the top. Touches
 * outside the image pass to the views below. While islock is set the sticker takes no touches.
 */
public class StickerView extends View {

    /**
     * Static, so one assignment locks or unlocks every StickerView; it is checked at the start of
     * each touch event.
     */
    public static boolean islock;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView sticker);

        void onTop(StickerView sticker);
    }

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    /**
     * mPlaced holds off drawing and touches until place has run; mPinch is set from a second
     * finger going down until any finger lifts.
     */
    private boolean mPlaced, mInEdit, mPinch;
    private OperationListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mControlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDeleteRadius;
    /**
     * The previous focal point, finger distance and angle; each move applies only the change since
     * these.
     */
    private float mLastX, mLastY, mLastSpan, mLastAngle;

    public StickerView(Context context) {
        super(context);
        mDeleteRadius = 14 * getResources().getDisplayMetrics().density;
        mControlPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageResource(int drawableId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), drawableId));
    }

    /**
     * Clearing mPlaced makes place recentre the new bitmap and drop any earlier drag, scale or
     * rotation; with no size yet, onSizeChanged places it later.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mPlaced = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        mInEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first sizing places the bitmap; later size changes leave the matrix alone
        // because mPlaced is already set.
        place();
    }

    /**
     * Centres the bitmap at half the smaller side of the view, once the view has a size.
     */
    private void place() {
        if (mBitmap == null || mPlaced || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The longer bitmap side becomes half the shorter view side: 400x200 in a 1080x1920 view
        // gives s = 540/400 = 1.35, a 540x270 image at (270, 825).
        float s = Math.min(getWidth(), getHeight()) / 2f / Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.setScale(s, s);
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * s) / 2, (getHeight() - mBitmap.getHeight() * s) / 2);
        mPlaced = true;
    }

    /**
     * The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] corners() {
        // onDraw joins consecutive pairs into the frame, and the first pair is where the delete
        // control sits.
        float[] p = {0, 0, mBitmap.getWidth(), 0, mBitmap.getWidth(), mBitmap.getHeight(), 0, mBitmap.getHeight()};
        mMatrix.mapPoints(p);
        return p;
    }

    private boolean onImage(float x, float y) {
        // Maps the touch back into bitmap coordinates, so the test follows rotation and scale
        // instead of a bounding box.
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= mBitmap.getWidth() && p[1] <= mBitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null || !mPlaced) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        if (mInEdit) {
            float[] p = corners();
            mControlPaint.setColor(Color.WHITE);
            // Joins each corner to the next; the modulo wraps the last corner back to the first.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], mControlPaint);
            }
            mControlPaint.setColor(Color.RED);
            // The red circle with a white cross sits on the mapped top-left corner, so it turns
            // with the image.
            canvas.drawCircle(p[0], p[1], mDeleteRadius, mControlPaint);
            mControlPaint.setColor(Color.WHITE);
            float d = mDeleteRadius / 2;
            canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, mControlPaint);
            canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, mControlPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || !mPlaced || islock) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // Checked before the image so the control wins where it overlaps the image, and
                // only in edit mode.
                if (mInEdit && Math.hypot(x - p[0], y - p[1]) <= mDeleteRadius) {
                    if (mListener != null) {
                        mListener.onDeleteClick();
                    }
                    return true;
                }
                // Not consuming the down means this view gets no further events of the gesture.
                if (!onImage(x, y)) {
                    return false;
                }
                if (mListener != null) {
                    mListener.onEdit(this);
                    mListener.onTop(this);
                }
                mPinch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mPinch = true;
                // The focal point becomes the midpoint of the first two pointers and is stored as
                // the last point, so the next move does not jump.
                x = (event.getX(0) + event.getX(1)) / 2;
                y = (event.getY(0) + event.getY(1)) / 2;
                mLastSpan = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                mLastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPinch && event.getPointerCount() >= 2) {
                    x = (event.getX(0) + event.getX(1)) / 2;
                    y = (event.getY(0) + event.getY(1)) / 2;
                    float span = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    float angle = angle(event);
                    // Translates by the focal point's movement, then scales and rotates about it:
                    // a span going from 200 to 220 scales by 1.1, an angle going from 30 to 45
                    // turns by 15 degrees.
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    // Skips scaling when the previous span was zero, which would divide by zero.
                    if (mLastSpan > 0) {
                        mMatrix.postScale(span / mLastSpan, span / mLastSpan, x, y);
                    }
                    mMatrix.postRotate(angle - mLastAngle, x, y);
                    mLastSpan = span;
                    mLastAngle = angle;
                } else if (!mPinch) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left goes on dragging from where it is.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                // Lifting any pointer ends the pinch, even if two or more fingers remain.
                mPinch = false;
                x = event.getX(rest);
                y = event.getY(rest);
                break;
            default:
                break;
        }
        // Every handled event records its point here, and the next move is measured from it.
        mLastX = x;
        mLastY = y;
        return true;
    }

    private static float angle(MotionEvent event) {
        // Angle in degrees of the line from pointer 0 to pointer 1, between -180 and 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
