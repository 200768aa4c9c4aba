/*
 * Crops the picked image. onCreate decodes Const.imguri into a CropView, which fits the bitmap
 * into its bounds and shades everything outside a movable, resizable crop rectangle. On Done, that
 * rectangle is mapped back to bitmap pixels and the result goes to Const.bmp_view before
 * RESULT_CROPPED is returned. Cancel or a failed decode just finishes, leaving the default
 * canceled result.
 */
package com.quasaria.Bridge.photo.editorframes.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Shows the image at Const.imguri and lets the user crop it to a rectangle. Crop writes the
 * result to Const.bmp_view and returns result code 888 (never RESULT_OK, which the callers take
 * for a new pick).
 */
public class BgCrop1 extends AppCompatActivity {
    public static final int RESULT_CROPPED = 888;

    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_crop);
        cropView = findViewById(R.id.crop_view);
        try (InputStream in = getContentResolver().openInputStream(Const.imguri)) {
            // decodeStream gives null for data it cannot decode; requireNonNull turns that into an
            // exception so the catch below closes the screen.
            cropView.setBitmap(Objects.requireNonNull(BitmapFactory.decodeStream(in)));
        } catch (IOException | RuntimeException e) {
            finish();
            return;
        }
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passed through the static field instead of the result intent; StartActivity
                // reads Const.bmp_view when this result arrives.
                Const.bmp_view = cropView.getCroppedBitmap();
                setResult(RESULT_CROPPED);
                finish();
            }
        });
    }

    /**
     * The image fitted into the view, with a crop rectangle that a corner drag resizes and a drag
     * inside moves.
     */
    public static class CropView extends View {
        /**
         * Smallest crop width and height, in view pixels.
         */
        private static final float MIN_SIZE = 40;

        private final Paint framePaint = new Paint();
        private final Paint shadePaint = new Paint();
        private final RectF imageRect = new RectF();
        private final RectF cropRect = new RectF();
        private Bitmap bitmap;
        /**
         * Index of the corner being dragged, numbered as in cornerAt, or -1 for none.
         */
        private int corner = -1;
        /**
         * Touch position of the previous event, used for move deltas.
         */
        private float lastX, lastY;
        private boolean moving;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(4);
            framePaint.setColor(Color.WHITE);
            // Translucent black for the area outside the crop.
            shadePaint.setColor(0x99000000);
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // Precondition: the bitmap must be set before the first layout, because onSizeChanged
            // and onDraw use it unchecked.
            requestLayout();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Fits the whole bitmap, centred. A 2000x1000 bitmap in a 1080x1500 view gets scale
            // 0.54 and spans 0,480 to 1080,1020.
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float left = (w - bitmap.getWidth() * scale) / 2, top = (h - bitmap.getHeight() * scale) / 2;
            imageRect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
            // The crop starts as the whole image.
            cropRect.set(imageRect);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            // Top and bottom bands span the image width, while the side bands cover only the
            // crop's height, so no area is darkened twice.
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
            canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
            canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            // getAction is unmasked here, so a second finger's down or up falls into default and
            // ends the drag.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    corner = cornerAt(x, y);
                    // A corner hit wins over a move, even when the touch is inside the rectangle.
                    moving = corner < 0 && cropRect.contains(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (corner >= 0) {
                        dragCorner(x, y);
                    } else if (moving) {
                        // Clamps the step so the rectangle stays inside the image: with the left
                        // edges 10 px apart, a 30 px move left becomes 10.
                        float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                        float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                        cropRect.offset(dx, dy);
                    }
                    invalidate();
                    break;
                default:
                    corner = -1;
                    moving = false;
            }
            // Also updated on down, so the first move is measured from the touch point.
            lastX = x;
            lastY = y;
            return true;
        }

        /**
         * Corners are numbered 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 when no
         * corner is within reach.
         */
        private int cornerAt(float x, float y) {
            float reach = 24 * getResources().getDisplayMetrics().density;
            float[] xs = {cropRect.left, cropRect.right, cropRect.right, cropRect.left};
            float[] ys = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
            // The first match wins, so on a small rectangle where reaches overlap, the
            // lower-numbered corner is taken.
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - xs[i]) <= reach && Math.abs(y - ys[i]) <= reach) {
                    return i;
                }
            }
            return -1;
        }

        private void dragCorner(float x, float y) {
            x = Math.max(imageRect.left, Math.min(imageRect.right, x));
            y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
            if (corner == 0 || corner == 3) {
                // Keeps MIN_SIZE between edges: with the right edge at 500, dragging the left edge
                // to 480 stops it at 460.
                cropRect.left = Math.min(x, cropRect.right - MIN_SIZE);
            } else {
                cropRect.right = Math.max(x, cropRect.left + MIN_SIZE);
            }
            if (corner < 2) {
                cropRect.top = Math.min(y, cropRect.bottom - MIN_SIZE);
            } else {
                cropRect.bottom = Math.max(y, cropRect.top + MIN_SIZE);
            }
        }

        Bitmap getCroppedBitmap() {
            // Converts view pixels to bitmap pixels: 2000 / 1080 gives about 1.85, so an offset of
            // 108 view pixels becomes 200.
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.round((cropRect.left - imageRect.left) * scale);
            int top = Math.round((cropRect.top - imageRect.top) * scale);
            // Rounding can overshoot the bitmap edge by a pixel, and createBitmap throws if the
            // area leaves the bitmap, hence the min.
            int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale));
            int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale));
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }
    }
}
