package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** Done's common end: the shown result in Const.bmp_view, one gallery insert, then the share screen. */
    static void assertSavedAndShared(android.app.Activity screen, Bitmap shown) {
        assertSame(shown, Const.bmp_view);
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
            assertTrue((Math.max(strip, Color.luminance(label)) + 0.05f) / (Math.min(strip, Color.luminance(label)) + 0.05f) > 3);
        }
        Steps.await(() -> screen.findViewById(R.id.effect).getVisibility() == View.VISIBLE);
        for (int i = 1; i <= 16; i++) {
            int id = screen.getResources().getIdentifier("effect" + i, "id", screen.getPackageName());
            assertNotNull(((ImageView) screen.findViewById(id)).getDrawable());
        }
        ImageView large = screen.findViewById(R.id.imgEffView);
        Bitmap original = Steps.shown(large);
        assertSame(Const.eff_bmp_view, original);

        screen.findViewById(R.id.effect8).performClick();
        Bitmap gray = Steps.shown(large);
        assertNotSame(original, gray);
        int pixel = gray.getPixel(gray.getWidth() / 2, gray.getHeight() / 2);
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));

        View none = screen.findViewById(R.id.noneFlipLV);
        touch(none, MotionEvent.ACTION_DOWN);
        assertSame(original, Steps.shown(large));
        touch(none, MotionEvent.ACTION_UP);
        screen.findViewById(R.id.eDone).performClick();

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
}
