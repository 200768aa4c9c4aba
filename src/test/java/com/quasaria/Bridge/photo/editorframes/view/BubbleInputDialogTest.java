/*
 * Tests ColorsView's text dialog and the text sticker it puts on ColorsView.frametest. Opening the
 * dialog adds a sticker at once. Done keeps that sticker with the chosen text, font, size, colour,
 * fill and shadow, while close, back or blank text remove it. The static helpers here drive the
 * dialog, send touches and read sticker fields, and BubbleInputDialog1Test uses them as well.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quasaria.Bridge.photo.editorframes.ColorsView;
import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The text dialog as the editor's Text tool opens it, and the text sticker it puts on the canvas.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleInputDialogTest {

    private ColorsView editor;

    @Before
    public void startEditor() {
        Const.bmp_view = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        Const.background_view = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
        Const.reset_background_view = Const.background_view;
        // These static fields outlive one activity, so they are cleared to keep a previous test's
        // sticker or text size from leaking into this one.
        ColorsView.tCurrentTextView = null;
        BubbleInputDialog.textsize1 = 0;
        BubbleTextView.previewsize = 0;
        editor = Robolectric.buildActivity(ColorsView.class).setup().visible().get();
        idle();
    }

    static void idle() {
        // Advancing the main looper's clock by 200 ms also runs work the dialog posts with a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private Dialog openText() {
        editor.findViewById(R.id.text).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_bubble_input)).setText(text);
    }

    static TextView preview(Dialog dialog) {
        return dialog.findViewById(R.id.tv_bubble_input);
    }

    static void tab(Dialog dialog, int pane) {
        dialog.findViewById(pane).performClick();
        idle();
    }

    static void pick(Dialog dialog, int list, int position) {
        ((AdapterView<?>) dialog.findViewById(list)).performItemClick(null, position, position);
    }

    static void touch(View view, int action, float x, float y) {
        // A down time and event time of 0 and a meta state of 0 are enough for the touch handling
        // these tests drive.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static StickerTextView done(Dialog dialog, ViewGroup canvas) {
        // Opening the dialog already added the sticker, so Done must leave the child count
        // unchanged. The sticker is the last child.
        int before = canvas.getChildCount();
        dialog.findViewById(R.id.done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(before, canvas.getChildCount());
        return (StickerTextView) canvas.getChildAt(before - 1);
    }

    static int textStickers(ViewGroup canvas) {
        int count = 0;
        for (int i = 0; i < canvas.getChildCount(); i++) {
            // StickerTextView is a StickerViewText, so every text sticker counts, while any other
            // child views on the canvas are not counted.
            count += canvas.getChildAt(i) instanceof StickerViewText ? 1 : 0;
        }
        return count;
    }

    static Object field(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        while (true) {
            try {
                // getDeclaredField sees only the fields a class declares itself, so the loop
                // climbs superclasses until it finds the name. If no class has it, c becomes null
                // and the next lookup throws NullPointerException.
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    static String[] lines(StickerTextView sticker) throws Exception {
        return (String[]) field(sticker, "lines");
    }

    static Paint paint(StickerTextView sticker) throws Exception {
        return (Paint) field(sticker, "paint");
    }

    static boolean inEdit(StickerViewText sticker) throws Exception {
        return (Boolean) field(sticker, "inEdit");
    }

    @Test
    public void typedTextShowsInPreviewAndDonePutsItOnTheCanvas() throws Exception {
        Dialog dialog = openText();
        assertTrue(dialog instanceof BubbleInputDialog);
        type(dialog, "Hello\nthere");
        assertEquals("Hello\nthere", preview(dialog).getText().toString());
        // Done is visible as soon as text is typed.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.done).getVisibility());

        StickerTextView sticker = done(dialog, ColorsView.frametest);
        // The sticker splits its text at the newline and becomes ColorsView's current, selected
        // text sticker.
        assertArrayEquals(new String[]{"Hello", "there"}, lines(sticker));
        assertSame(sticker, ColorsView.tCurrentTextView);
        assertTrue(inEdit(sticker));
        assertFalse(Const.text_select);
    }

    @Test
    public void aSixthLineIsRefusedWithItsToast() {
        Dialog dialog = openText();
        EditText input = dialog.findViewById(R.id.et_bubble_input);
        type(dialog, "1\n2\n3\n4\n5");
        // Five lines are accepted silently, with no toast yet.
        assertEquals(5, input.getLineCount());
        assertNull(ShadowToast.getTextOfLatestToast());
        input.append("\n6");
        // The sixth line is taken back in both the input and the preview, and only then does the
        // toast appear.
        assertEquals("1\n2\n3\n4\n5", input.getText().toString());
        assertEquals("1\n2\n3\n4\n5", preview(dialog).getText().toString());
        assertEquals("Maximum 5 Rows only", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overThreeHundredCharactersKeepsTheDialogOpenWithItsToast() throws Exception {
        // Five lines of 60 characters fit on a wide screen.
        RuntimeEnvironment.setQualifiers("w2000dp-h1000dp");
        editor = Robolectric.buildActivity(ColorsView.class).setup().visible().get();
        Dialog dialog = openText();
        String line = new String(new char[60]).replace('\0', 'a');
        // Four lines of 60, four newlines and a last line of 56 come to 240+4+56 = 300 characters,
        // and the extra "a" makes 301.
        String text = line + "\n" + line + "\n" + line + "\n" + line + "\n" + line.substring(4);
        type(dialog, text + "a");
        assertEquals(301, preview(dialog).getText().length());
        dialog.findViewById(R.id.done).performClick();
        // Done with 301 characters keeps the dialog open and shows the over_text_limit toast. The
        // same text at exactly 300 is accepted.
        assertTrue(dialog.isShowing());
        assertEquals(editor.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast());

        type(dialog, text);
        assertEquals(300, text.length());
        assertEquals(5, lines(done(dialog, ColorsView.frametest)).length);
    }

    @Test
    public void closeLeavesNothingAndTheTextToolPlain() {
        Dialog dialog = openText();
        type(dialog, "Hello");
        dialog.findViewById(R.id.close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, textStickers(ColorsView.frametest));
        assertFalse(Const.text_select);
        // Close restores the tool's textng icon and its white label.
        assertEquals(R.drawable.textng, shadowOf(((ImageView) editor.findViewById(R.id.sTextIV)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) editor.findViewById(R.id.sTextTV)).getCurrentTextColor());
        // The tool opens again.
        assertNotSame(dialog, openText());
    }

    @Test
    public void backWithAnEmptyTextLeavesNoSticker() {
        Dialog dialog = openText();
        // The sticker exists as soon as the dialog opens, before any text is typed.
        assertEquals(1, textStickers(ColorsView.frametest));
        dialog.onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, textStickers(ColorsView.frametest));
        assertFalse(Const.text_select);
    }

    @Test
    public void aBlankTextLeavesNoSticker() {
        Dialog dialog = openText();
        type(dialog, " ");
        dialog.findViewById(R.id.done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, textStickers(ColorsView.frametest));
    }

    @Test
    public void fontTabChangesFontAndSize() throws Exception {
        Dialog dialog = openText();
        type(dialog, "Hello");
        tab(dialog, R.id.fontpane);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rightmenu).getVisibility());
        android.graphics.Typeface first = preview(dialog).getTypeface();
        pick(dialog, R.id.fontlist, 1);
        assertNotSame(first, preview(dialog).getTypeface());
        ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(60);
        float size = preview(dialog).getTextSize();
        // Progress 60 becomes 60 sp, that is 60 times scaledDensity in pixels.
        assertEquals(60 * editor.getResources().getDisplayMetrics().scaledDensity, size, 0.01);

        Paint paint = paint(done(dialog, ColorsView.frametest));
        assertSame(preview(dialog).getTypeface(), paint.getTypeface());
        assertEquals(size, paint.getTextSize(), 0.01);
    }

    @Test
    public void aLaterDialogStartsAtTheDefaultSizeAndANudgeGivesTheBarsSize() throws Exception {
        float sp = editor.getResources().getDisplayMetrics().scaledDensity;
        Dialog dialog = openText();
        type(dialog, "Big");
        tab(dialog, R.id.fontpane);
        ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(80);
        done(dialog, ColorsView.frametest);

        dialog = openText();
        type(dialog, "Plain");
        // Without touching the bar, a later dialog uses 50 sp, not the 80 the last dialog ended
        // at.
        assertEquals(50 * sp, paint(done(dialog, ColorsView.frametest)).getTextSize(), 0.01);

        dialog = openText();
        type(dialog, "Nudged");
        ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(51);
        // Moving the bar to 51 gives exactly 51 sp in both the preview and the sticker.
        assertEquals(51 * sp, preview(dialog).getTextSize(), 0.01);
        assertEquals(51 * sp, paint(done(dialog, ColorsView.frametest)).getTextSize(), 0.01);
    }

    @Test
    public void colourTabColoursTheText() throws Exception {
        Dialog dialog = openText();
        type(dialog, "Hello");
        tab(dialog, R.id.colorpane);
        pick(dialog, R.id.simpleGridView, 0);
        assertEquals(Color.parseColor("#000080"), preview(dialog).getCurrentTextColor());
        // The colour bar: its left end is the first seed (black), half the alpha bar halves the opacity.
        View bar = dialog.findViewById(R.id.colorSlider);
        tap(bar, 0, 1);
        tap(bar, bar.getWidth() / 2f, bar.getHeight() - 1);
        int colour = preview(dialog).getCurrentTextColor();
        // The low 24 bits are the RGB part, so 0 means the colour is black, and only its alpha
        // changed.
        assertEquals(0, colour & 0xFFFFFF);
        assertEquals(128, Color.alpha(colour), 2);

        assertEquals(colour, paint(done(dialog, ColorsView.frametest)).getColor());
    }

    @Test
    public void gradientAndTextureFillTheLetters() throws Exception {
        Dialog dialog = openText();
        type(dialog, "Hello");
        tab(dialog, R.id.gradientpane);
        pick(dialog, R.id.gradListView, 0);
        assertTrue(preview(dialog).getPaint().getShader() instanceof LinearGradient);
        tab(dialog, R.id.shaderpane);
        // The second texture button reveals the second texture grid, and its first picture fills
        // the letters with a BitmapShader.
        dialog.findViewById(R.id.shader2).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.secondShade).getVisibility());
        pick(dialog, R.id.shaderGridView2, 0);
        assertTrue(preview(dialog).getPaint().getShader() instanceof BitmapShader);

        // The sticker's paint gets the very shader the preview built, not a copy.
        assertSame(preview(dialog).getPaint().getShader(), paint(done(dialog, ColorsView.frametest)).getShader());
    }

    @Test
    public void shadowTabSetsColourRadiusAndOffsets() throws Exception {
        Dialog dialog = openText();
        type(dialog, "Hello");
        tab(dialog, R.id.shadowpane);
        View bar = dialog.findViewById(R.id.colorSlider2);
        tap(bar, 0, 1);
        // The right end of the shadow colour bar is white.
        tap(bar, bar.getWidth(), 1);
        assertEquals(Color.WHITE, preview(dialog).getShadowColor());
        ((SeekBar) dialog.findViewById(R.id.seekBar3)).setProgress(8);
        ((SeekBar) dialog.findViewById(R.id.seekBar4)).setProgress(5);
        ((SeekBar) dialog.findViewById(R.id.seekBar5)).setProgress(3);

        Paint paint = paint(done(dialog, ColorsView.frametest));
        assertEquals(Color.WHITE, paint.getShadowLayerColor());
        assertEquals(8, paint.getShadowLayerRadius(), 0);
        assertEquals(5, paint.getShadowLayerDx(), 0);
        assertEquals(3, paint.getShadowLayerDy(), 0);
    }

    @Test
    public void stickerIsSelectedMovedAndDeletedByTouch() throws Exception {
        ViewGroup canvas = ColorsView.frametest;
        Dialog dialog = openText();
        type(dialog, "One");
        StickerTextView one = done(dialog, canvas);
        dialog = openText();
        type(dialog, "Two");
        StickerTextView two = done(dialog, canvas);
        // The newest sticker is selected and the earlier one is not.
        assertTrue(inEdit(two));
        assertFalse(inEdit(one));

        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_MOVE, x, y + 100);
        touch(canvas, MotionEvent.ACTION_UP, x, y + 100);
        // The drag moves the selected sticker two down by 100, so its centerY becomes y+100.
        assertEquals(y + 100, (Float) field(two, "centerY"), 0.01);

        // Only one is left under the old centre, so the tap selects it and makes it the current
        // text view.
        tap(canvas, x, y);
        assertTrue(inEdit(one));
        assertFalse(inEdit(two));
        assertSame(one, ColorsView.tCurrentTextView);

        // A tap on the top-left corner of one's content hits its delete control and removes it
        // from the canvas.
        tap(canvas, x - one.getContentWidth() / 2, y - one.getContentHeight() / 2);
        assertNull(one.getParent());
        assertEquals(1, textStickers(canvas));
        // The deleted sticker is still the current one; the other is selected as before.
        tap(canvas, x, y + 100);
        assertTrue(inEdit(two));
        assertSame(two, ColorsView.tCurrentTextView);
    }
}
