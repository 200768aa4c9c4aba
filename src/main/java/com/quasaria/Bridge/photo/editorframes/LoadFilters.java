/*
 * Shows the picture in Const.eff_bmp_view with a row of filter previews built from a small
 * thumbnail. Tapping a preview filters the full-size picture again from the original and shows the
 * result. Done hands the current result to LoadOverlay.saveAndShare, and both Done and back clear
 * Const.filter_select.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Filters tool: Const.eff_bmp_view with a row of colour filters; a tap applies one, Done saves
 * and shares the result as the effects screen does.
 */
public class LoadFilters extends AppCompatActivity {

    /**
     * The index of each name is the filter number passed to filter(). With seven names, index 6
     * ("Invert") takes the default branch.
     */
    private static final String[] NAMES = {"None", "Mono", "Sepia", "Vivid", "Warm", "Cool", "Invert"};

    private ImageView filterImg;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        // Cleared on entry so that saveAndShare can run once during this visit.
        Const.save_select = false;
        // The result starts as the unfiltered picture, so Done without a tap saves the original.
        result = Const.eff_bmp_view;
        filterImg = findViewById(R.id.imgEffView);
        filterImg.setImageBitmap(result);

        LinearLayout row = findViewById(R.id.filterRow);
        // The previews are filtered from a thumbnail of at most 160 pixels, so building the row
        // does not filter the full picture seven times.
        Bitmap small = LoadOverlay.thumbnail(Const.eff_bmp_view);
        for (int i = 0; i < NAMES.length; i++) {
            final int n = i;
            View item = LayoutInflater.from(this).inflate(R.layout.row_filter_view, row, false);
            ((ImageView) item.findViewById(R.id.imgFilterView)).setImageBitmap(filter(small, n));
            ((TextView) item.findViewById(R.id.txtFilterName)).setText(NAMES[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Filtering always starts from Const.eff_bmp_view, not from the last result,
                    // so filters replace each other instead of stacking.
                    result = filter(Const.eff_bmp_view, n);
                    filterImg.setImageBitmap(result);
                }
            });
            row.addView(item);
        }

        findViewById(R.id.eClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.eDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.filter_select = false;
                LoadOverlay.saveAndShare(LoadFilters.this, result);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Const.filter_select = false;
        finish();
    }

    /**
     * The picture through colour filter number n; 0 is the picture itself.
     */
    static Bitmap filter(Bitmap src, int n) {
        // Filter 0 returns the very same bitmap, without making a copy.
        if (n == 0) {
            return src;
        }
        ColorMatrix m = new ColorMatrix();
        switch (n) {
            case 1:
                // Saturation 0 turns every pixel grey.
                m.setSaturation(0);
                break;
            case 2:
                m.setSaturation(0);
                // Sepia first turns the picture grey, then tints each channel. A grey of 100
                // becomes R 1.07·100+30 = 137, G 0.95·100+15 = 110 and B 0.8·100 = 80.
                m.postConcat(new ColorMatrix(new float[]{1.07f, 0, 0, 0, 30, 0, 0.95f, 0, 0, 15, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0}));
                break;
            case 3:
                m.setSaturation(1.8f);
                break;
            case 4:
                // Warm raises red by 15% and lowers blue by 20%. Cool, below, does the reverse
                // with 0.85 and 1.2.
                m.setScale(1.15f, 1f, 0.8f, 1f);
                break;
            case 5:
                m.setScale(0.85f, 1f, 1.2f, 1f);
                break;
            default:
                // Invert maps each colour channel c to 255 − c (for example, 200 becomes 55) and
                // leaves alpha unchanged.
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        }
        // The filter draws into a new bitmap of the same size, so src is never changed.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
