package com.quasaria.Bridge.photo.editorframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Erase tool: the photo in Const.bmp_view is rubbed away (made transparent) along the finger's
 * path. Done puts the result back in the editor; back leaves the photo as it was.
 */
public class EraseActivity extends AppCompatActivity {

    private ImageView eraseImg;
    private Bitmap erased;
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        erased = Const.bmp_view.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(erased);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(Math.max(8, Math.max(erased.getWidth(), erased.getHeight()) / 20f));
        eraseImg = findViewById(R.id.imgEffView);
        eraseImg.setImageBitmap(erased);
        eraseImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // view coordinates back to bitmap pixels through the inverse of the image matrix
                float[] p = {event.getX() - eraseImg.getPaddingLeft(), event.getY() - eraseImg.getPaddingTop()};
                Matrix inverse = new Matrix();
                eraseImg.getImageMatrix().invert(inverse);
                inverse.mapPoints(p);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = p[0];
                    lastY = p[1];
                }
                rub(lastX, lastY, p[0], p[1]);
                lastX = p[0];
                lastY = p[1];
                return true;
            }
        });

        findViewById(R.id.eClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.eDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.bmp_view = erased;
                ColorsView.mPhotoView.setImageBitmap(Const.bmp_view);
                leave();
            }
        });
    }

    /**
     * Clears the pixels along the segment from (x0, y0) to (x1, y1), in bitmap pixels.
     */
    void rub(float x0, float y0, float x1, float y1) {
        canvas.drawLine(x0, y0, x1, y1, paint);
        eraseImg.invalidate();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    /**
     * The Erase tool returns to its plain look in the editor.
     */
    private void leave() {
        ColorsView.sEraserIv.setImageDrawable(getResources().getDrawable(R.drawable.eraserng));
        ColorsView.sEraserTv.setTextColor(getResources().getColor(R.color.graytextcolor));
        finish();
    }
}
