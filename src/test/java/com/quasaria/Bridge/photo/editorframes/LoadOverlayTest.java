package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives the overlay tool. The editor's overlays button sets Const.overlay_select and starts
 * LoadOverlay, whose static preview effImg2 first shows Const.eff_bmp_view. Tapping a variant in
 * the filterList strip shows a new bitmap and stores it in Const.tImg, and Done or the close
 * button finishes the screen and clears the flag.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadOverlayTest {

    @Test
    public void tappedVariantIsShownKeptAndSaved() throws Exception {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.overlays).performClick();
        assertTrue(Const.overlay_select);
        LoadOverlay screen = Steps.next(editor, LoadOverlay.class);
        // effImg2 is read as a static field, so it refers to the most recently built screen's
        // view.
        assertSame(Const.eff_bmp_view, Steps.shown(LoadOverlay.effImg2));
        RecyclerView strip = screen.findViewById(R.id.filterList);
        // Holders are bound asynchronously, so the test waits until position 4 exists before
        // tapping it.
        Steps.await(() -> strip.findViewHolderForAdapterPosition(4) != null);
        strip.findViewHolderForAdapterPosition(4).itemView.performClick();

        Bitmap variant = Steps.shown(LoadOverlay.effImg2);
        // The shown variant is the same instance that is kept in Const.tImg.
        assertSame(variant, Const.tImg);
        int x = variant.getWidth() / 2, y = variant.getHeight() / 2;
        // Any difference at the centre pixel shows that the overlay changed the source.
        assertNotEquals(Const.eff_bmp_view.getPixel(x, y), variant.getPixel(x, y));
        screen.findViewById(R.id.eDone).performClick();
        assertFalse(Const.overlay_select);
        // Done must save the very variant that was shown.
        EffectActivityTest.assertSavedAndShared(screen, variant);
    }

    @Test
    public void leavingFreesTheTool() {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.overlays).performClick();
        LoadOverlay screen = Steps.next(editor, LoadOverlay.class);
        screen.findViewById(R.id.eClose).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(Const.overlay_select);
    }
}
