package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives the filter tool from the editor. Opening it sets Const.filter_select, tapping a filter in
 * the row swaps the large preview for a new bitmap, and Done or back clears the flag. The
 * save-and-share ending is checked with EffectActivityTest.assertSavedAndShared, so both tools
 * meet the same expectations.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadFiltersTest {

    @Test
    public void tappedFilterIsAppliedAndSaved() {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.filters).performClick();
        // The flag is set by the editor's click, before the filter screen is built.
        assertTrue(Const.filter_select);
        LoadFilters screen = Steps.next(editor, LoadFilters.class);
        ImageView large = screen.findViewById(R.id.imgEffView);
        // Before any tap, the preview shows Const.eff_bmp_view itself.
        assertSame(Const.eff_bmp_view, Steps.shown(large));
        // the second filter of the row, Mono
        ((LinearLayout) screen.findViewById(R.id.filterRow)).getChildAt(1).performClick();

        Bitmap mono = Steps.shown(large);
        // The result must be a new bitmap, not the input changed in place.
        assertNotSame(Const.eff_bmp_view, mono);
        int pixel = mono.getPixel(mono.getWidth() / 2, mono.getHeight() / 2);
        // Grey means equal red, green and blue at the centre pixel.
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        screen.findViewById(R.id.eDone).performClick();
        assertFalse(Const.filter_select);
        // Passes the bitmap captured before Done, so Done must save that same instance.
        EffectActivityTest.assertSavedAndShared(screen, mono);
    }

    @Test
    public void backFreesTheTool() {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.filters).performClick();
        LoadFilters screen = Steps.next(editor, LoadFilters.class);
        // Back finishes the screen and clears the flag with no filter chosen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(Const.filter_select);
    }
}
