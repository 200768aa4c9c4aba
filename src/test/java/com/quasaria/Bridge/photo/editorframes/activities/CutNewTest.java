/*
 * Robolectric tests of the CutNew lasso screen. Each test puts the photo and background into the
 * shared Const fields before building the activity, draws a lasso with drag gestures on the crop
 * area's first child, and then presses Done, zoom, reset, cut or the exit dialog's buttons. The
 * checks cover what Const.bmp_view holds afterwards, which activity starts next and whether the
 * screen finishes. FreeCropView.cropPoints is static, so lasso points outlive the activity that
 * recorded them.
 */
package com.quasaria.Bridge.photo.editorframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.Bridge.photo.editorframes.ColorsView;
import com.quasaria.Bridge.photo.editorframes.CutActivityTest.FailingAd;
import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.FreeCropView;
import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CutNewTest {

    /**
     * The photo is 300x200 and filled red before each test, so any pixel kept by a cut has
     * non-zero alpha. The 90x160 background is never painted, and the tests only compare it by
     * identity.
     */
    private final Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    private final Bitmap background = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
    private CutNew cut;

    @Before
    public void backgroundIsPicked() {
        photo.eraseColor(Color.RED);
        // The Const fields are set before buildActivity(...).setup() on the next lines, because
        // setup() creates the activity at once and the screen reads them then.
        Const.bmp_view = photo;
        Const.background_view = background;
        Const.reset_background_view = background;
        cut = Robolectric.buildActivity(CutNew.class).setup().get();
    }

    private RelativeLayout cropArea() {
        return cut.findViewById(R.id.crop_it);
    }

    /** A closed loop around (20..80, 20..70) of the photo, scaled to 246x164 on this screen. */
    private void lasso() {
        // The x,y pairs run clockwise along the rectangle's edges from (20,20) and end at (20,30),
        // just short of the start. There are 17 pairs, and the reset test counts on more than 12
        // points being recorded from them.
        Steps.drag(cropArea().getChildAt(0), 20, 20, 20, 20, 35, 20, 50, 20, 65, 20, 80, 20, 80, 35, 80, 50, 80, 70,
                65, 70, 50, 70, 35, 70, 20, 70, 20, 55, 20, 40, 20, 30, 20, 30);
    }

    private void pressDone() {
        cut.findViewById(R.id.done).performClick();
        // Done can post work to the main looper, so the looper is idled before any assertion reads
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lassoAndDoneSetTheCutPhotoOverTheBackground() {
        lasso();
        pressDone();
        Bitmap result = Const.bmp_view;
        // (50,45) lies inside the traced rectangle and (220,145) lies well outside it, so the cut
        // keeps the first pixel and clears the second.
        assertTrue(Color.alpha(result.getPixel(50, 45)) > 0);
        assertEquals(0, Color.alpha(result.getPixel(220, 145)));
        ColorsView editor = Steps.next(cut, ColorsView.class);
        // assertSame checks that the next editor shows these exact bitmaps, not copies of them.
        assertSame(result, Steps.shown((ImageView) editor.findViewById(R.id.iv_back_img)));
        assertSame(background, Steps.shown((ImageView) editor.findViewById(R.id.iv_effect_img)));
    }

    @Test
    public void doneShowsALoadedAdAndGoesOnWhenItFailsToShow() throws Exception {
        // FailingAd counts its show attempts in shows. The test needs exactly one attempt, and the
        // flow still has to reach ColorsView and finish this screen.
        FailingAd ad = FailingAd.putInto(cut);
        lasso();
        pressDone();
        assertEquals(1, ad.shows);
        assertNotSame(photo, Const.bmp_view);
        assertEquals(ColorsView.class.getName(), shadowOf(cut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cut.isFinishing());
    }

    @Test
    public void aPhotoWiderThanTheScreenIsCutWholeAlongAnOpenTrace() {
        Bitmap wide = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        Canvas canvas = new Canvas(wide);
        // Only the right half (x 450..900) is painted blue, so the left half stays red.
        canvas.clipRect(450, 0, 900, 600);
        canvas.drawColor(Color.BLUE);
        Const.bmp_view = wide;
        cut = Robolectric.buildActivity(CutNew.class).setup().get();
        // The trace uses the crop area's own size. It goes from near the top-right corner down the
        // right edge to the middle of the bottom, where it is lifted before it closes.
        int w = cropArea().getWidth(), h = cropArea().getHeight();
        // lifted after three points, before the loop closes
        Steps.drag(cropArea().getChildAt(0), w - 2, 2, w - 2, 2, w - 2, h - 2, w / 2, h - 2, w / 2, h - 2);
        pressDone();
        // The result is sampled with crop-area coordinates: (5/6 w, 2/3 h) lies inside the open
        // trace on the blue half.
        int inside = Const.bmp_view.getPixel(w * 5 / 6, h * 2 / 3);
        assertTrue(Color.alpha(inside) > 0 && Color.blue(inside) > Color.red(inside));
        // nothing between the top-left corner and the trace
        assertEquals(0, Color.alpha(Const.bmp_view.getPixel(w / 4, h / 4)));
    }

    @Test
    public void withNoPhotoLeftOverPointsNeitherCrashNorCut() {
        // The lasso is drawn on the first activity, so its points stay in the static cropPoints
        // list. The second activity is then built with no photo.
        lasso();
        Const.bmp_view = null;
        cut = Robolectric.buildActivity(CutNew.class).setup().get();
        // Building with a null photo keeps bmp_view null, and back still finishes the screen
        // without cutting.
        assertNull(Const.bmp_view);
        cut.onBackPressed();
        assertTrue(cut.isFinishing());
    }

    @Test
    public void zoomMovesTheCropAreaInsteadOfDrawing() {
        // In zoom mode the drag goes to the crop area itself. Moving from x=10 to x=70 shifts
        // translationX by 60, and no crop point is recorded.
        cut.findViewById(R.id.zoom).performClick();
        Steps.drag(cropArea(), 10, 10, 40, 30, 70, 50, 70, 50);
        assertEquals(60f, cropArea().getTranslationX(), 0.5f);
        assertEquals(0, FreeCropView.cropPoints.size());
    }

    @Test
    public void resetDropsTheLassoAndCutGivesAFreshOne() {
        // The first child is saved so the test can prove that cut replaced it with a new view
        // rather than reusing it.
        View first = cropArea().getChildAt(0);
        lasso();
        cut.findViewById(R.id.reset).performClick();
        assertEquals(0, FreeCropView.cropPoints.size());
        cut.findViewById(R.id.cut).performClick();
        assertEquals(1, cropArea().getChildCount());
        assertNotSame(first, cropArea().getChildAt(0));
        lasso();
        assertTrue(FreeCropView.cropPoints.size() > 12);
    }

    @Test
    public void noCutWithoutALasso() {
        // Done with no lasso shows the snackbar hint. Even the exit dialog's yes button then
        // leaves the photo as it was, starts nothing and keeps the screen open.
        pressDone();
        TextView hint = cut.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Please Cut it", hint.getText().toString());
        exitDialog().findViewById(R.id.button).performClick();
        assertSame(photo, Const.bmp_view);
        assertNull(shadowOf(cut).getNextStartedActivity());
        assertFalse(cut.isFinishing());
    }

    private Dialog exitDialog() {
        // Back opens the exit dialog, and ShadowDialog hands back the most recent one.
        cut.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogYesSavesTheCut() {
        lasso();
        // The toolbar's back image opens the same exit dialog as the system back.
        cut.findViewById(R.id.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertNotSame(photo, Const.bmp_view);
        assertEquals(ColorsView.class.getName(), shadowOf(cut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cut.isFinishing());
    }

    @Test
    public void exitDialogNoLeavesWithoutCutting() {
        lasso();
        // button1 leaves the screen without cutting, so the original photo stays in
        // Const.bmp_view.
        exitDialog().findViewById(R.id.button1).performClick();
        assertSame(photo, Const.bmp_view);
        assertNull(shadowOf(cut).getNextStartedActivity());
        assertTrue(cut.isFinishing());
    }

    @Test
    public void exitDialogCancelStays() {
        lasso();
        Dialog dialog = exitDialog();
        // button2 only dismisses the dialog: the screen stays open and the photo is unchanged.
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(cut.isFinishing());
        assertSame(photo, Const.bmp_view);
    }
}
