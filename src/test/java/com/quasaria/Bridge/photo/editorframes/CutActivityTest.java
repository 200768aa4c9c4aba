package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CutActivityTest {

    private ColorsView editor;
    private CutActivity screen;
    private Bitmap photo;

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A closed lasso: a circle of radius 40 around (115, 92), back to its start. */
    static void lasso(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 155, 92);
        for (int i = 0; i <= 40; i++) {
            double a = 2 * Math.PI * i / 40;
            touch(view, MotionEvent.ACTION_MOVE, (float) (115 + 40 * Math.cos(a)), (float) (92 + 40 * Math.sin(a)));
        }
        touch(view, MotionEvent.ACTION_UP, 155, 92);
    }

    private ViewGroup cropArea() {
        return screen.findViewById(R.id.crop_it2);
    }

    @Before
    public void openCut() {
        editor = Steps.startEditor();
        // the cut screen shrinks the photo by 1.3: 230 x 184
        photo = Steps.solid(300, 240, Color.RED);
        Const.bmp_view = photo;
        editor.findViewById(R.id.cut).performClick();
        screen = Steps.next(editor, CutActivity.class);
    }

    @Test
    public void doneKeepsOnlyTheInsideOfTheLassoInTheEditor() {
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.done).performClick();

        assertTrue(screen.isFinishing());
        Bitmap cut = Const.bmp_view;
        assertSame(cut, Steps.shown(ColorsView.mVoolImg1));
        int inside = cut.getPixel(115, 92);
        assertTrue(Color.alpha(inside) > 100);
        assertEquals(Color.RED, inside | 0xff000000);
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cut.getPixel(229, 183)));
    }

    @Test
    public void resetClearsTheLassoAndCutStartsANewOne() {
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.reset).performClick();
        assertEquals(0, FreeCropView.cropPoints.size());
        lasso(cropArea().getChildAt(0));
        assertEquals(0, FreeCropView.cropPoints.size());
        screen.findViewById(R.id.done).performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.cut).performClick();
        assertEquals(1, cropArea().getChildCount());
        lasso(cropArea().getChildAt(0));
        assertEquals(41, FreeCropView.cropPoints.size());
    }

    @Test
    public void zoomDragsAndPinchesTheCropArea() {
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.zoom).performClick();
        assertEquals(0, FreeCropView.cropPoints.size());
        View area = cropArea();
        touch(area, MotionEvent.ACTION_DOWN, 50, 50);
        touch(area, MotionEvent.ACTION_MOVE, 80, 70);
        assertEquals(30, area.getTranslationX(), 0.01);
        assertEquals(20, area.getTranslationY(), 0.01);
        touch(area, MotionEvent.ACTION_UP, 80, 70);
        assertEquals(0, FreeCropView.cropPoints.size());

        pinch(area, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50);
        pinch(area, MotionEvent.ACTION_MOVE, 100);
        assertEquals(2, area.getScaleX(), 0.01);
    }

    private static void pinch(View view, int action, float span) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 60;
        at[0].y = 60;
        at[1].x = 60 + span;
        at[1].y = 60;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void exitDialogSavesDiscardsOrStays() {
        lasso(cropArea().getChildAt(0));
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.button2).performClick();
        assertFalse(screen.isFinishing());
        assertSame(photo, Const.bmp_view);

        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(screen.isFinishing());
        assertSame(photo, Const.bmp_view);

        openCut();
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertTrue(screen.isFinishing());
        assertNotEquals(photo, Const.bmp_view);
        assertSame(Const.bmp_view, Steps.shown(ColorsView.mVoolImg1));
    }
}
