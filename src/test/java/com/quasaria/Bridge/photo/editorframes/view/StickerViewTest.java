/*
 * Robolectric tests for StickerView touch handling. Each test gets a fresh 200x200 sticker holding
 * a 100x50 bitmap and a listener that records callback names. The tests then send synthetic down,
 * move and up events through touch and check which events the view consumes and which callbacks
 * fire. islock is read through the class, so it is static and shared, and unlock clears it after
 * every test so that a lock set in one test cannot carry into the next.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A 100x50 image in a 200x200 sticker lies at (50,75)-(150,125), its delete control on (50,75). */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    private StickerView sticker;
    /**
     * Names of the listener callbacks in the order they fired; tests compare it with expected
     * lists and clear it before checking a later step.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void place() {
        sticker = new StickerView(RuntimeEnvironment.getApplication());
        sticker.setBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // Exact 200x200 measure and layout give the view the size that the image and
        // delete-control coordinates in the class comment depend on.
        sticker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        sticker.layout(0, 0, 200, 200);
        sticker.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                calls.add("delete");
            }

            public void onEdit(StickerView s) {
                calls.add("edit");
            }

            public void onTop(StickerView s) {
                calls.add("top");
            }
        });
    }

    @After
    public void unlock() {
        StickerView.islock = false;
    }

    /**
     * Builds one event whose down time and event time are the same, passes it through
     * dispatchTouchEvent and returns whether the view consumed it; recycling hands the event back
     * to the pool once it has been dispatched.
     */
    private boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean taken = sticker.dispatchTouchEvent(e);
        e.recycle();
        return taken;
    }

    @Test
    public void touchOnTheImageSelectsAndOutsidePassesThrough() {
        // (20,20) lies outside the image at (50,75)-(150,125), so the view passes the touch
        // through and no callback fires.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        assertTrue(calls.isEmpty());
        assertTrue(touch(MotionEvent.ACTION_DOWN, 100, 100));
        assertEquals(List.of("edit", "top"), calls);
        StickerView.islock = true;
        // With islock set, the same touch on the image is no longer consumed.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 100, 100));
    }

    @Test
    public void deleteControlActsOnlyInEditMode() {
        // (52,77) is inside both the delete control and the image; outside edit mode it only
        // selects.
        touch(MotionEvent.ACTION_DOWN, 52, 77);
        assertEquals(List.of("edit", "top"), calls);
        calls.clear();
        sticker.setInEdit(true);
        assertTrue(touch(MotionEvent.ACTION_DOWN, 52, 77));
        assertEquals(List.of("delete"), calls);
    }

    @Test
    public void dragMovesTheImageAndItsControl() {
        sticker.setInEdit(true);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Dragging by (40,30) moves the image from (50,75) to (90,105)-(190,155), and the delete
        // control goes with it to (90,105).
        touch(MotionEvent.ACTION_MOVE, 140, 130);
        touch(MotionEvent.ACTION_UP, 140, 130);
        calls.clear();
        // (60,85) was inside the old image but lies left of and above the moved one, so the touch
        // passes through.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 60, 85));
        assertTrue(touch(MotionEvent.ACTION_DOWN, 90, 105));
        assertEquals(List.of("delete"), calls);
    }
}
