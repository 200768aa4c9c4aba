/*
 * Tests the text dialog that ColorsView1's Text tool opens. It uses the static helpers from
 * BubbleInputDialogTest, so typing, tab switching, picking, tapping and reading the sticker's
 * fields work the same way in both tests. The checks cover where this dialog differs: the sticker
 * goes onto the frame editor's relAllDraw, Enter on a fifth line is swallowed, and the tool's
 * label colour changes.
 */
package com.quasaria.Bridge.photo.editorframes.view;

import static com.quasaria.Bridge.photo.editorframes.view.BubbleInputDialogTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quasaria.Bridge.photo.editorframes.ColorsView1;
import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The text dialog of the frame editor, opened by its Text tool; what differs from BubbleInputDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleInputDialog1Test {

    private ColorsView1 editor;
    private ViewGroup canvas;

    @Before
    public void startEditor() {
        // Both bitmaps are set before the editor is built, because setup() creates it at once.
        Const.bmp_view = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        Const.frames_view = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
        // visible() attaches and lays out the editor, so the canvas has a real size for the touch
        // test's centre point.
        editor = Robolectric.buildActivity(ColorsView1.class).setup().visible().get();
        canvas = editor.findViewById(R.id.relAllDraw);
        idle();
    }

    private Dialog openText() {
        editor.findViewById(R.id.textTool).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private int textToolColour() {
        return ((TextView) editor.findViewById(R.id.fTextTV)).getCurrentTextColor();
    }

    @Test
    public void donePutsTheStyledStickerOnTheFrameEditorCanvas() throws Exception {
        Dialog dialog = openText();
        assertTrue(dialog instanceof BubbleInputDialog1);
        type(dialog, "Hi");
        assertEquals("Hi", preview(dialog).getText().toString());
        tab(dialog, R.id.colorpane);
        // Position 0 of the colour grid is navy (#000080), and the sticker's paint must end up
        // with that colour.
        pick(dialog, R.id.simpleGridView, 0);

        StickerTextView sticker = done(dialog, canvas);
        assertArrayEquals(new String[]{"Hi"}, lines(sticker));
        assertEquals(Color.parseColor("#000080"), paint(sticker).getColor());
        assertSame(preview(dialog).getTypeface(), paint(sticker).getTypeface());
        assertTrue(inEdit(sticker));
        assertFalse(Const.text_select);
        // After Done the Text tool's label goes back to white.
        assertEquals(Color.WHITE, textToolColour());
    }

    @Test
    public void aNudgeOfTheSizeBarInALaterDialogGivesTheBarsSize() throws Exception {
        Dialog dialog = openText();
        type(dialog, "Big");
        ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(80);
        done(dialog, canvas);

        dialog = openText();
        type(dialog, "Nudged");
        ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(51);
        // The bar's progress is taken as sp: for example, 51 on a screen with scaledDensity 1.5
        // gives 76.5 px.
        float size = 51 * editor.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(size, preview(dialog).getTextSize(), 0.01);
        assertEquals(size, paint(done(dialog, canvas)).getTextSize(), 0.01);
    }

    @Test
    public void enterOnTheFifthLineIsRefusedWithItsToast() {
        Dialog dialog = openText();
        EditText input = dialog.findViewById(R.id.et_bubble_input);
        type(dialog, "1\n2\n3\n4\n5");
        // dispatchKeyEvent returns true because the dialog consumes Enter when the text already
        // has five lines, and the toast explains why.
        assertTrue(input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals("Maximum 5 Rows only", ShadowToast.getTextOfLatestToast());
        // A sixth line that comes without a key is taken back too.
        input.append("\n6");
        assertEquals("1\n2\n3\n4\n5", input.getText().toString());
    }

    @Test
    public void blankTextAndBackLeaveNoStickerAndTheTextToolPlain() {
        Dialog dialog = openText();
        type(dialog, " ");
        dialog.findViewById(R.id.done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, textStickers(canvas));

        dialog = openText();
        // While the dialog is open, the tool's label uses btntextcolor2. It turns white again once
        // back closes the dialog.
        assertEquals(editor.getResources().getColor(R.color.btntextcolor2), textToolColour());
        dialog.onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, textStickers(canvas));
        assertFalse(Const.text_select);
        assertEquals(Color.WHITE, textToolColour());
    }

    @Test
    public void tappingATextStickerSelectsItAndItsDeleteControlRemovesIt() throws Exception {
        Dialog dialog = openText();
        type(dialog, "One");
        StickerTextView one = done(dialog, canvas);
        dialog = openText();
        type(dialog, "Two");
        StickerTextView two = done(dialog, canvas);
        // The drag from the centre moves the selected sticker, two, down 100 px, so a later tap at
        // the centre reaches only one.
        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
        touch(canvas, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, android.view.MotionEvent.ACTION_MOVE, x, y + 100);
        touch(canvas, android.view.MotionEvent.ACTION_UP, x, y + 100);

        tap(canvas, x, y);
        assertTrue(inEdit(one));
        assertFalse(inEdit(two));
        // The top-left corner of one's content is where its delete control sits, so this tap
        // removes it.
        tap(canvas, x - one.getContentWidth() / 2, y - one.getContentHeight() / 2);
        assertNull(one.getParent());
        assertEquals(1, textStickers(canvas));
    }
}
