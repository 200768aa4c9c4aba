/*
 * Lets the user trace a freehand outline over a bitmap and keeps the traced points in the static
 * cropPoints list. onTouch appends in-bounds points on each move and closes the loop by appending
 * startPoint. This happens either when a move comes back close to the start or when the finger
 * lifts with more than 12 points away from it; after that, moves go to a pinch detector instead.
 * onDraw paints a background and the source bitmap, then rebuilds a dashed, shadowed path from
 * cropPoints on every frame. resetPath clears the points and flags so a new outline can begin.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FreeCropView extends View implements View.OnTouchListener {

    Paint paint = new Paint();
    /**
     * Static, so each new FreeCropView replaces it, just as the constructor replaces cropPoints.
     */
    static Bitmap sourceBitmap;
    Context context;
    ViewGroup.LayoutParams layoutParams;
    static Canvas newCanvas2;



    int stepSize = 2;
    Bitmap bm,bm1;
    boolean hasResult = false;
    private Bitmap clippedBitmap,clippedBitmap1,bmframes;
    Matrix matrix = new Matrix();

    private Paint strokePaint;
    boolean started = false;
    boolean drawing = true;
    Point startPoint = null;
    Point lastPoint = null;
    int imageWidth, imageHeight;
    int screenWidth, screenHeight;
    int offsetX, offsetY;
    public static List<Point> cropPoints;
    private ScaleGestureDetector scaleDetector;
    private float scaleFactor = 1.f;
    Path path;

    public FreeCropView(Context context, Bitmap bitmap) {
        super(context);

        sourceBitmap = bitmap;

        imageWidth = bitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        System.out.println("img_width" + imageWidth + "img_height" + imageHeight);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Offsets are the spare screen space when the image fits: a 1080-pixel-wide screen and an
        // 800-pixel image give offsetX 280. They stay 0 when the image is larger.
        if (imageWidth <= screenWidth) {
            offsetX = screenWidth - imageWidth;
        }
        if (imageHeight <= screenHeight) {
            offsetY = screenHeight - imageHeight;
        }
        this.context = context;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 5));

        strokePaint.setStrokeWidth(5);
        strokePaint.setColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= 11) {
            // turn off hardware acceleration
            setLayerType(LAYER_TYPE_SOFTWARE, strokePaint);
        }
        // Apply a shadow around the strokes
        strokePaint.setShadowLayer(5.5f, 6.0f, 6.0f, 0x80000000);
        layoutParams = new ViewGroup.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight());

        setOnTouchListener(this);
        cropPoints = new ArrayList<>();
        started = false;

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override

        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            // Clamps the accumulated zoom to 0.05–5.0, so 4.0 times a 1.5 gesture step gives 5.0,
            // not 6.0.
            scaleFactor = Math.max(0.05f, Math.min(scaleFactor, 5.0f));
            invalidate();
            return true;
        }
    }

    /**
     * True when pointA lies strictly within 3 pixels of pointB on both axes and at least 10 points
     * are already recorded. With start (100,100), the point (102,99) matches and (103,100) does
     * not. The count guard keeps the opening strokes from closing the loop at once.
     */
    private boolean isNearPoint(Point pointA, Point pointB) {
        int precision = 3;

        return (pointB.x - precision < pointA.x && pointA.x < pointB.x + precision
                && pointB.y - precision < pointA.y && pointA.y < pointB.y + precision && cropPoints.size() >= 10);
    }

    public boolean getBooleanValue() {
        return hasResult;
    }

    @Override
    public void onDraw(Canvas canvas) {

        clippedBitmap1 = sourceBitmap;
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_transparent_dark);
        int bmWid = background.getWidth();
        int bmHgt = background.getHeight();
        Log.d("matrix: " + matrix, "matrix: " + matrix);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        path = new Path();

        // non-null only until the first point has been handled
        Integer counter = 1;
        // Walks the points two at a time. The first point becomes the moveTo; after that, index i
        // is the quad control point and i+1 the end point, and a leftover last point gets a
        // straight line. With p0..p4 this gives moveTo p0, quadTo(p2,p3), lineTo p4, so p1 never
        // enters the path.
        for (int i = 0; i < cropPoints.size(); i = i + 2) {
            Point point = cropPoints.get(i);
            if (counter != null) {
                path.moveTo(point.x, point.y);
                counter = null;
            } else {

                if (i < cropPoints.size() - 1) {
                    Point point1 = cropPoints.get(i + 1);
                    path.quadTo(point.x, point.y, point1.x, point1.y);
                } else {

                    lastPoint = cropPoints.get(i);
                    path.lineTo(point.x, point.y);

                }

            }

        }

        canvas.drawPath(path, strokePaint);

        Log.d("path: " + path, "path: " + path);
    }

    public static boolean canFinish() {
        return true;
    }

    public void resetPath() {

        if (path != null) {
            path.reset();
        }
        path = null;
        // drawing and started go back to their first values, so new drags start a new loop.
        drawing = true;
        started = false;
        // cropPoints is the shared static list, so clearing it also empties what other code reads
        // from it.
        cropPoints.clear();
        invalidate();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Point point = new Point();

        point.x = (int) event.getX();
        point.y = (int) event.getY();
        // Only move events add points; down and up events otherwise just trigger the redraw below.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (drawing) {
                if (started) {
                    if (isNearPoint(startPoint, point)) {
                        cropPoints.add(startPoint);
                        drawing = false;
                        canFinish();
                    } else {

                        // Points beyond the bitmap's width or height are dropped.
                        if (point.x <= imageWidth && point.y <= imageHeight) {
                            cropPoints.add(point);
                        }

                    }
                } else {
                    if (point.x <= imageWidth && point.y <= imageHeight) {
                        cropPoints.add(point);
                    }

                }
                // The first move fixes startPoint whether or not that point passed the bounds
                // check above.
                if (!started) {
                    startPoint = point;
                    started = true;
                }
            } else {
                // Once the loop is closed, move events feed the pinch detector instead of adding
                // points.
                scaleDetector.onTouchEvent(event);

            }
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP ) {
            lastPoint = point;
            // Lifting the finger with more than 12 points closes the outline by appending the
            // start point, unless the lift point is already near it.
            if (drawing && cropPoints.size() > 12) {

                if (isNearPoint(startPoint, lastPoint) == false) {
                    drawing = false;
                    cropPoints.add(startPoint);
                    canFinish();
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the following move and up events
        // coming to this listener.
        return true;

    }
}
