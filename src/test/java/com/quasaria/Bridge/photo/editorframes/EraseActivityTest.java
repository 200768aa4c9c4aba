/*
 * Rubs a short stroke at the centre of the photo in the erase tool and presses Done. The bitmap
 * handed back to the editor must be transparent only at that spot, and the editor's eraser icon
 * must change.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {

    /**
     * Sends one single-pointer event at (x, y) in view coordinates, with the down and event times
     * both set to now.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void rubbedPixelsOnlyBecomeTransparentInTheEditor() {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.erase).performClick();
        EraseActivity screen = Steps.next(editor, EraseActivity.class);
        View photo = screen.findViewById(R.id.imgEffView);
        // The view centre; the one-pixel move makes a stroke rather than a lone tap.
        float cx = photo.getWidth() / 2f, cy = photo.getHeight() / 2f;
        touch(photo, MotionEvent.ACTION_DOWN, cx, cy);
        touch(photo, MotionEvent.ACTION_MOVE, cx + 1, cy);
        touch(photo, MotionEvent.ACTION_UP, cx + 1, cy);
        screen.findViewById(R.id.eDone).performClick();

        assertTrue(screen.isFinishing());
        Bitmap result = Const.bmp_view;
        assertSame(result, Steps.shown(ColorsView.mPhotoView));
        // Alpha is the top byte of the ARGB int, read with an unsigned shift: 0 at the rubbed
        // centre, 255 at both far corners.
        assertEquals(0, result.getPixel(result.getWidth() / 2, result.getHeight() / 2) >>> 24);
        assertEquals(255, result.getPixel(0, 0) >>> 24);
        assertEquals(255, result.getPixel(result.getWidth() - 1, result.getHeight() - 1) >>> 24);
        // The editor's eraser icon must now be created from the eraserng drawable.
        assertEquals(R.drawable.eraserng, shadowOf(ColorsView.sEraserIv.getDrawable()).getCreatedFromResId());
    }
}
