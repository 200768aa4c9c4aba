/*
 * Builds seven overlay versions of Const.eff_bmp_view, at full size and as thumbnails, and hands
 * both lists to FilterViewAdapter2 for a horizontal strip. Const.tImg holds the picture that Done
 * will save. It starts as the original, and the adapter updates it when an entry is tapped.
 * thumbnail and overlay are shared with LoadFilters, and saveAndShare is the shared Done step. It
 * writes the result as a PNG to the gallery and opens ShareNewActivity.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Overlay tool: Const.eff_bmp_view under a strip of colour and gradient overlays. A tap shows the
 * overlaid picture here and keeps it in Const.tImg (FilterViewAdapter2); Done saves and shares it.
 */
public class LoadOverlay extends AppCompatActivity {

    /**
     * Public and static so other classes can reach the preview. It is reassigned on every
     * onCreate.
     */
    public static ImageView effImg2;

    /**
     * The index of each name is the overlay number passed to overlay().
     */
    private static final String[] NAMES = {"None", "Sunset", "Ocean", "Rose", "Golden", "Mist", "Vignette"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        // Cleared on entry so that saveAndShare can run once during this visit.
        Const.save_select = false;
        // Done without a tap saves the original picture.
        Const.tImg = Const.eff_bmp_view;
        effImg2 = findViewById(R.id.imgEffView);
        effImg2.setImageBitmap(Const.eff_bmp_view);

        List<Bitmap> full = new ArrayList<>();
        List<Bitmap> thumbs = new ArrayList<>();
        List<FilterUtils.FilterBean> names = new ArrayList<>();
        Bitmap small = thumbnail(Const.eff_bmp_view);
        for (int i = 0; i < NAMES.length; i++) {
            // Every full-size overlay is built up front, one bitmap per entry except entry 0,
            // which is the original picture itself.
            full.add(overlay(Const.eff_bmp_view, i));
            thumbs.add(overlay(small, i));
            names.add(new FilterUtils.FilterBean(NAMES[i]));
        }
        RecyclerView list = findViewById(R.id.filterList);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new FilterViewAdapter2(thumbs, null, this, names, full));

        findViewById(R.id.eClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.eDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.overlay_select = false;
                saveAndShare(LoadOverlay.this, Const.tImg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Const.overlay_select = false;
        finish();
    }

    /**
     * Scales the longest side down to 160 pixels. For example, 1600×1200 gives k = 0.1 and a
     * 160×120 result. A picture whose longest side is 160 or less is returned unchanged.
     * Math.max(1, …) keeps each side at least one pixel: 4000×10 gives k = 0.04, and 10·0.04 = 0.4
     * rounds to 0, which becomes 1.
     */
    static Bitmap thumbnail(Bitmap src) {
        float k = 160f / Math.max(src.getWidth(), src.getHeight());
        return k >= 1 ? src : Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * k)),
                Math.max(1, Math.round(src.getHeight() * k)), true);
    }

    /**
     * The picture with overlay number n painted over it; 0 is the picture itself.
     */
    static Bitmap overlay(Bitmap src, int n) {
        if (n == 0) {
            return src;
        }
        // Works on a mutable copy, so src stays untouched.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        Paint paint = new Paint();
        // SCREEN is left in place only for overlay 4 (Golden), which lightens the picture with a
        // flat brown.
        PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
        switch (n) {
            case 1:
                // A vertical gradient from orange at the top to purple at the bottom, blended with
                // OVERLAY.
                paint.setShader(new LinearGradient(0, 0, 0, h, Color.rgb(255, 140, 40), Color.rgb(130, 40, 160), Shader.TileMode.CLAMP));
                mode = PorterDuff.Mode.OVERLAY;
                break;
            case 2:
                paint.setShader(new LinearGradient(0, 0, w, h, Color.rgb(0, 90, 200), Color.rgb(0, 200, 180), Shader.TileMode.CLAMP));
                mode = PorterDuff.Mode.OVERLAY;
                break;
            case 3:
                // MULTIPLY with a pink colour darkens and tints the picture and can never brighten
                // it.
                paint.setColor(Color.rgb(255, 170, 200));
                mode = PorterDuff.Mode.MULTIPLY;
                break;
            case 4:
                paint.setColor(Color.rgb(110, 80, 0));
                break;
            case 5:
                // SRC_ATOP paints only where the picture already has alpha, so transparent areas
                // stay transparent. The white fades from the top to nothing at the bottom.
                paint.setShader(new LinearGradient(0, 0, 0, h, Color.argb(200, 255, 255, 255), Color.TRANSPARENT, Shader.TileMode.CLAMP));
                mode = PorterDuff.Mode.SRC_ATOP;
                break;
            default:
                // The gradient is clear at the centre and darkens towards a radius of 0.75 × the
                // longest side, for example 600 for an 800×600 picture. The floor of 1 keeps the
                // radius above zero, which RadialGradient requires.
                paint.setShader(new RadialGradient(w / 2f, h / 2f, Math.max(1, Math.max(w, h) * 0.75f),
                        Color.TRANSPARENT, Color.argb(220, 0, 0, 0), Shader.TileMode.CLAMP));
                mode = PorterDuff.Mode.SRC_ATOP;
        }
        paint.setXfermode(new PorterDuffXfermode(mode));
        new Canvas(out).drawRect(0, 0, w, h, paint);
        return out;
    }

    /**
     * Done of the effect screens: the result becomes Const.bmp_view, is saved to the gallery and
     * ShareNewActivity opens; once per visit (Const.save_select).
     */
    static void saveAndShare(Activity activity, Bitmap result) {
        // A second Done during the same visit does nothing, because the flag is only cleared when
        // the tool screens open.
        if (Const.save_select) {
            return;
        }
        Const.save_select = true;
        // The editor's photo is replaced before saving, so it changes even if the write fails.
        Const.bmp_view = result;
        try {
            OutputStream stream;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Android 10 and later save through MediaStore into Pictures/FrameEditor. If insert
            // returns null, no stream is opened and nothing is written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/FrameEditor");
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                stream = uri == null ? null : activity.getContentResolver().openOutputStream(uri);
            } else {
                // Older versions write a file named after the current milliseconds and register
                // its path in MediaStore before writing it.
                File dir = new File(Environment.getExternalStorageDirectory(), "FrameEditor");
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".png");
                stream = new FileOutputStream(file);
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            if (stream != null) {
                result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.startActivity(new Intent(activity, ShareNewActivity.class));
    }
}
