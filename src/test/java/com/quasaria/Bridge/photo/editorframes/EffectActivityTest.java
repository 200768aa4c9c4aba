/*
 * Drives the Effects tool end to end under Robolectric. Each test opens an editor through Steps,
 * taps its Effects button, builds the started screen from the recorded intent, and reads results
 * back through Const's static fields, such as the effect_select flag that opening sets and leaving
 * clears. touch and assertSavedAndShared are package-visible and are reused by the other tool
 * tests. opensThenLoads checks the loading dialog and the tile strip for both effect screens.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {

    /**
     * Sends one event at (1, 1) with the down time and event time both set to now; callers pair
     * ACTION_DOWN with ACTION_UP to press and then release a view.
     */
    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** Done's common end: the shown result in Const.bmp_view, one gallery insert, then the share screen. */
    static void assertSavedAndShared(android.app.Activity screen, Bitmap shown) {
        // Checks the same instance rather than equal pixels, so the bitmap handed over must be the
        // very one shown.
        assertSame(shown, Const.bmp_view);
        // Only inserts into the external images table count, so other content-resolver writes
        // during the flow don't affect the expected count of exactly one.
        assertEquals(1, shadowOf(screen.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).count());
        // not built here: FileProvider keeps the first test's files root for the whole JVM
        assertEquals(ShareNewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tileShowsItsEffectAndDoneSavesIt() throws Exception {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.effects).performClick();
        EffectActivity screen = Steps.next(editor, EffectActivity.class);
        // Effects turns the editor's label white: white, grey and blue labels all read on its tool strip
        float strip = Color.luminance(((ColorDrawable) editor.findViewById(R.id.startmenu).getBackground()).getColor());
        for (int label : new int[]{ColorsView.sEffectsTv.getCurrentTextColor(), editor.getColor(R.color.graytextcolor), editor.getColor(R.color.btntextcolor2)}) {
            // The contrast ratio is (lighter + 0.05) / (darker + 0.05) of the two relative
            // luminances. For example, a white label (1.0) on a strip of luminance 0.2 gives 1.05
            // / 0.25 = 4.2, which passes the bound of 3.
            assertTrue((Math.max(strip, Color.luminance(label)) + 0.05f) / (Math.min(strip, Color.luminance(label)) + 0.05f) > 3);
        }
        // The tiles are filled off the main thread, so the test waits for the strip to turn
        // visible before reading them.
        Steps.await(() -> screen.findViewById(R.id.effect).getVisibility() == View.VISIBLE);
        for (int i = 1; i <= 16; i++) {
            // A missing name gives id 0, findViewById returns null, and the drawable check fails
            // with a NullPointerException.
            int id = screen.getResources().getIdentifier("effect" + i, "id", screen.getPackageName());
            assertNotNull(((ImageView) screen.findViewById(id)).getDrawable());
        }
        ImageView large = screen.findViewById(R.id.imgEffView);
        Bitmap original = Steps.shown(large);
        // Before any tap, the large view shows Const.eff_bmp_view itself.
        assertSame(Const.eff_bmp_view, original);

        // This test expects tile 8 to give grey output, checked by equal red, green and blue at
        // the centre pixel.
        screen.findViewById(R.id.effect8).performClick();
        Bitmap gray = Steps.shown(large);
        assertNotSame(original, gray);
        int pixel = gray.getPixel(gray.getWidth() / 2, gray.getHeight() / 2);
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));

        View none = screen.findViewById(R.id.noneFlipLV);
        // While the finger is down on the none control, the untouched original is shown; the
        // release is sent before Done.
        touch(none, MotionEvent.ACTION_DOWN);
        assertSame(original, Steps.shown(large));
        touch(none, MotionEvent.ACTION_UP);
        screen.findViewById(R.id.eDone).performClick();

        // Done clears the effect flag, and the shared checks then run on whatever bitmap is shown
        // last.
        assertFalse(Const.effect_select);
        assertSavedAndShared(screen, Steps.shown(large));
    }

    @Test
    public void closeAndBackFreeTheTool() {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.effects).performClick();
        EffectActivity screen = Steps.next(editor, EffectActivity.class);
        screen.findViewById(R.id.eClose).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(Const.effect_select);

        editor.findViewById(R.id.effects).performClick();
        assertTrue(Const.effect_select);
        screen = Steps.next(editor, EffectActivity.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(Const.effect_select);
    }

    @Test
    public void doneSharesWhenTheAdFailsToShow() throws Exception {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.effects).performClick();
        EffectActivity screen = Steps.next(editor, EffectActivity.class);
        Steps.await(() -> screen.findViewById(R.id.effect).getVisibility() == View.VISIBLE);
        // Puts in an ad that fails to show, so Done has to reach the share screen through that
        // failure path.
        CutActivityTest.FailingAd.putInto(screen);
        screen.findViewById(R.id.eDone).performClick();
        // Drains queued main-looper tasks so that anything posted after the failed show has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSavedAndShared(screen, Steps.shown(screen.findViewById(R.id.imgEffView)));
    }

    /** A phone-size snapshot: the screen opens with its loading dialog up, and the tiles follow. */
    static void opensThenLoads(Activity editor, Class<? extends Activity> type) throws Exception {
        // Set before the screen is built, so the screen filters this phone-size bitmap.
        Const.eff_bmp_view = Steps.solid(1080, 1440, Color.RED);
        View strip = Steps.next(editor, type).findViewById(R.id.effect);
        // Right after setup the dialog is up and the strip is still INVISIBLE, which can only hold
        // if the filtering has not finished on the main thread.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, strip.getVisibility());
        // Polls for at most 2000 rounds of 10 ms (about 20 s), idling the main looper each time so
        // that posted results get applied.
        for (int i = 0; i < 2000 && strip.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bothEffectScreensFilterOffTheMainThread() throws Exception {
        ColorsView editor = Steps.startEditor();
        editor.findViewById(R.id.effects).performClick();
        opensThenLoads(editor, EffectActivity.class);

        // The frames screen reads Const.frames_view, so it is decoded from resources before
        // ColorsView1 is built.
        Const.frames_view = Steps.decode(R.drawable.f3);
        ColorsView1 frames = Robolectric.buildActivity(ColorsView1.class).setup().get();
        // The same open-then-load check then runs for EffectActivity2, reached from ColorsView1's
        // effects tool.
        frames.findViewById(R.id.effectsTool).performClick();
        opensThenLoads(frames, EffectActivity2.class);
    }
}
