/*
 * Robolectric tests for the CutActivity lasso screen, opened from the editor's cut tool with a 300
 * x 240 red photo in Const.bmp_view. Each test draws on the crop area's first child with raw touch
 * events: a closed circle, an open trace, a reset, and drag and pinch zoom. The tests then check
 * the cut photo handed back to Const.bmp_view and to the editor's photo view, the shared
 * FreeCropView.cropPoints list, and the three choices of the exit dialog. FailingAd is put into
 * the screen's mInterstitialAd by reflection, to show that Done still cuts when a shown ad reports
 * it failed.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CutActivityTest {

    private ColorsView editor;
    private CutActivity screen;
    private Bitmap photo;

    /**
     * Down time and event time are both now; the event carries one pointer at view-local
     * coordinates and meta state 0.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A closed lasso: a circle of radius 40 around (115, 92), back to its start. */
    static void lasso(View view) {
        // The trace starts at angle 0, (115 + 40, 92) = (155, 92); 41 moves run from i = 0 to 40,
        // the last at 2π, back at the start.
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
        // the cut screen fits the photo to the screen's width (320) by 1.3: 246 x 196
        photo = Steps.solid(300, 240, Color.RED);
        Const.bmp_view = photo;
        editor.findViewById(R.id.cut).performClick();
        // The cut screen started by the editor's tap.
        screen = Steps.next(editor, CutActivity.class);
    }

    @Test
    public void doneKeepsOnlyTheInsideOfTheLassoInTheEditor() {
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.done).performClick();

        assertTrue(screen.isFinishing());
        Bitmap cut = Const.bmp_view;
        assertSame(cut, Steps.shown(ColorsView.mPhotoView));
        // The circle's centre keeps the photo: partly opaque, and exactly red once alpha is forced
        // to full.
        int inside = cut.getPixel(115, 92);
        assertTrue(Color.alpha(inside) > 100);
        assertEquals(Color.RED, inside | 0xff000000);
        // Points outside the circle, such as the two far corners, are fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cut.getPixel(229, 183)));
    }

    @Test
    public void anOpenTraceCutsOnlyItsOwnShapeAndCutsKeepTheSize() {
        // lifted after three points, before the loop closes
        Steps.drag(cropArea().getChildAt(0), 220, 10, 220, 10, 220, 180, 90, 180, 90, 180);
        screen.findViewById(R.id.done).performClick();
        Bitmap cut = Const.bmp_view;
        // (190, 140) lies inside the triangle (220, 10), (220, 180), (90, 180): at y = 140 the
        // slanted side is at x ≈ 220 - 130 * 130 / 170 ≈ 121, and 190 is to its right.
        assertTrue(Color.alpha(cut.getPixel(190, 140)) > 0);
        // nothing between the top-left corner and the trace
        assertEquals(0, Color.alpha(cut.getPixel(40, 30)));

        // A second cut on the already cut photo keeps its width and height.
        editor.findViewById(R.id.cut).performClick();
        screen = Steps.next(editor, CutActivity.class);
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.done).performClick();
        assertEquals(cut.getWidth(), Const.bmp_view.getWidth());
        assertEquals(cut.getHeight(), Const.bmp_view.getHeight());
    }

    /** A loaded interstitial: the SDK reports, after show(), that it failed to show. */
    public static class FailingAd extends InterstitialAd {
        /**
         * Counts calls to show().
         */
        public int shows;
        private FullScreenContentCallback callback;

        public static FailingAd putInto(Activity activity) throws Exception {
            FailingAd ad = new FailingAd();
            // getDeclaredField looks only at the runtime class itself, so mInterstitialAd must be
            // declared on the screen's own class.
            Field field = activity.getClass().getDeclaredField("mInterstitialAd");
            field.setAccessible(true);
            field.set(activity, ad);
            return ad;
        }

        @Override
        public void show(Activity activity) {
            shows++;
            // The failure is posted to the main looper, not called inline, so it arrives after
            // show() returns; the test idles to deliver it.
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("not shown")));
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Keeps the callback the screen registers, so show() can report the failure to it.
            this.callback = callback;
        }
    }

    @Test
    public void doneWithALoadedAdThatFailsToShowStillCuts() throws Exception {
        FailingAd ad = FailingAd.putInto(screen);
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad was shown exactly once, and the cut still finished and reached the editor.
        assertEquals(1, ad.shows);
        assertTrue(screen.isFinishing());
        assertNotEquals(photo, Const.bmp_view);
        assertSame(Const.bmp_view, Steps.shown(ColorsView.mPhotoView));
    }

    @Test
    public void resetClearsTheLassoAndCutStartsANewOne() {
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.reset).performClick();
        // Reset empties the shared point list; a lasso drawn afterwards records none, and Done
        // leaves the screen open.
        assertEquals(0, FreeCropView.cropPoints.size());
        lasso(cropArea().getChildAt(0));
        assertEquals(0, FreeCropView.cropPoints.size());
        screen.findViewById(R.id.done).performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.cut).performClick();
        // Cut puts back a single fresh crop view, and a lasso on it records all 41 points.
        assertEquals(1, cropArea().getChildCount());
        lasso(cropArea().getChildAt(0));
        assertEquals(41, FreeCropView.cropPoints.size());
    }

    @Test
    public void zoomDragsAndPinchesTheCropArea() {
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.zoom).performClick();
        // Zoom clears the points and makes touches move the area instead of tracing.
        assertEquals(0, FreeCropView.cropPoints.size());
        View area = cropArea();
        touch(area, MotionEvent.ACTION_DOWN, 50, 50);
        touch(area, MotionEvent.ACTION_MOVE, 80, 70);
        // A drag from (50, 50) to (80, 70) translates the area by (30, 20).
        assertEquals(30, area.getTranslationX(), 0.01);
        assertEquals(20, area.getTranslationY(), 0.01);
        touch(area, MotionEvent.ACTION_UP, 80, 70);
        assertEquals(0, FreeCropView.cropPoints.size());

        // The second pointer goes down 50 px from the first, then moves to 100 px away: 100 / 50
        // gives scale 2.
        pinch(area, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50);
        pinch(area, MotionEvent.ACTION_MOVE, 100);
        assertEquals(2, area.getScaleX(), 0.01);
    }

    private static void pinch(View view, int action, float span) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids 0 and 1 share y = 60, so the span is the plain x distance between them.
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 60;
        at[0].y = 60;
        at[1].x = 60 + span;
        at[1].y = 60;
        long now = SystemClock.uptimeMillis();
        // Two pointers; meta and button state 0, x and y precision 1, and device, edge flags,
        // source and flags all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void exitDialogSavesDiscardsOrStays() {
        lasso(cropArea().getChildAt(0));
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // button2 keeps the screen and leaves the photo untouched.
        ask.findViewById(R.id.button2).performClick();
        assertFalse(screen.isFinishing());
        assertSame(photo, Const.bmp_view);

        screen.onBackPressed();
        // button1 closes without cutting, so the photo is still the very same bitmap.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(screen.isFinishing());
        assertSame(photo, Const.bmp_view);

        // Starts a fresh editor and cut screen, so the save choice can be tried from the back
        // arrow.
        openCut();
        lasso(cropArea().getChildAt(0));
        screen.findViewById(R.id.imgBack).performClick();
        // button cuts with the drawn lasso and closes, handing the cut to the editor's photo view.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertTrue(screen.isFinishing());
        assertNotEquals(photo, Const.bmp_view);
        assertSame(Const.bmp_view, Steps.shown(ColorsView.mPhotoView));
    }
}
