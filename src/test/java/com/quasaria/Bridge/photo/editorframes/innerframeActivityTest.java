/*
 * Tests the innerframeActivity picker in both of its modes. Opened from ColorsView's Backgrounds
 * tool, it sets Const.bg_select, and picking with OK writes Const.background_view. Opened from
 * ColorsView1's Frames tool, it writes Const.frames_view and leaves the background alone. Each
 * exit, by OK or back, finishes the screen and leaves bg_select false.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class innerframeActivityTest {

    /** Taps the grid's second picture (position 0 is an ad slot) and OK. */
    private static void pickSecondAndOk(innerframeActivity screen) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // The test waits until the holder at position 2 exists and its item view has a tag, and
        // only then taps it.
        Steps.await(() -> grid.findViewHolderForAdapterPosition(2) != null
                && grid.findViewHolderForAdapterPosition(2).itemView.getTag() != null);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        screen.findViewById(R.id.imgOk).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenBackgroundReachesTheEditor() throws Exception {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.backgroundsOwn).performClick();
        // bg_select is already true when the picker opens, and it is false again after OK.
        assertTrue(Const.bg_select);
        innerframeActivity screen = Steps.next(editor, innerframeActivity.class);
        assertEquals("BACKGROUNDS", ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
        pickSecondAndOk(screen);

        assertFalse(Const.bg_select);
        assertSame(Const.background_view, Steps.shown(ColorsView.mBackgroundView));
        // v2's placeholder colour
        assertEquals(Color.rgb(242, 179, 157), Const.background_view.getPixel(90, 160));
    }

    @Test
    public void tapBeforeItsPictureLoadsPicksIt() {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.backgroundsOwn).performClick();
        innerframeActivity screen = Steps.next(editor, innerframeActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        grid.scrollToPosition(25);   // v22, after the ad slots at 0, 7, 14 and 21
        grid.measure(0, 0);
        // Position 25 is tapped before its picture arrives, and OK must still store the full
        // decoded v22, not an empty bitmap.
        grid.layout(0, 0, 480, 800);   // laid out without idling, so Glide has not delivered yet
        grid.findViewHolderForAdapterPosition(25).itemView.performClick();
        screen.findViewById(R.id.imgOk).performClick();
        assertTrue(Const.background_view.sameAs(Steps.decode(R.drawable.v22)));
    }

    @Test
    public void backLeavesTheBackgroundAndFreesTheTool() {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.backgroundsOwn).performClick();
        Bitmap before = Const.background_view;
        innerframeActivity screen = Steps.next(editor, innerframeActivity.class);
        // Back keeps the exact bitmap the editor showed before and clears bg_select.
        screen.findViewById(R.id.imgBack).performClick();

        assertTrue(screen.isFinishing());
        assertFalse(Const.bg_select);
        assertSame(before, Steps.shown(ColorsView.mBackgroundView));
    }

    @Test
    public void frameModeWritesTheFrameNotTheBackground() throws Exception {
        // a Backgrounds visit left by back, then the frame editor's Frames tool
        Steps.startEditor().findViewById(R.id.backgroundsOwn).performClick();
        Robolectric.buildActivity(innerframeActivity.class).setup().get().onBackPressed();
        // The transparent 40x30 frame can be told apart from the chosen one, which has a width of
        // 180.
        Const.frames_view = Steps.solid(40, 30, Color.TRANSPARENT);
        Bitmap background = Const.background_view;
        ColorsView1 frameEditor = Robolectric.buildActivity(ColorsView1.class).setup().get();
        frameEditor.findViewById(R.id.framesTool).performClick();
        innerframeActivity screen = Steps.next(frameEditor, innerframeActivity.class);
        assertEquals("FRAMES", ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
        pickSecondAndOk(screen);

        // The background object stays the same, even though a Backgrounds visit came earlier,
        // because back had already cleared bg_select.
        assertSame(background, Const.background_view);
        assertSame(Const.frames_view, Steps.shown(ColorsView1.mFrameView));
        assertEquals(180, Const.frames_view.getWidth());
        assertFalse(Const.bg_select);
    }
}
