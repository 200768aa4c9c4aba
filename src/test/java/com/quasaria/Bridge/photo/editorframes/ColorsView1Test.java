/*
 * Robolectric tests for the ColorsView1 frame editor. Before each test, a 60 x 40 photo and frame
 * f3 are put in the shared Const fields, and only then is the activity built, so the editor starts
 * with them. Each test taps one tool and checks what it leaves behind: the photo lies under the
 * frame and can be dragged, and the frames screen puts the tapped frame, or f1 when Ok comes with
 * no tap. The effects tool snapshots the canvas, and its Done saves to the gallery and opens the
 * share screen. The text dialog writes into its sticker, and the sticker dialog adds the picked
 * sticker.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;
import com.quasaria.Bridge.photo.editorframes.view.BubbleInputDialog1;
import com.quasaria.Bridge.photo.editorframes.view.StickerTextView;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorsView1Test {

    /**
     * Kept as a field so tests can check by identity (assertSame) that the editor shows this very
     * bitmap.
     */
    private final Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    private ColorsView1 editor;
    private RelativeLayout canvas;

    @Before
    public void framePicked() {
        Const.bmp_view = photo;
        // Frame f3 is loaded from resources and set before the build, like the photo.
        Const.frames_view = Steps.decode(R.drawable.f3);
        // setup() takes the activity through create, start and resume before any tool is tapped.
        editor = Robolectric.buildActivity(ColorsView1.class).setup().get();
        // The canvas that holds the photo, the frame and any stickers; the order of its children
        // is the order they are drawn in.
        canvas = editor.findViewById(R.id.relAllDraw);
    }

    /**
     * Renders a view into a bitmap of its laid-out size; Bitmap.createBitmap throws on a zero
     * width or height, so the view must already be laid out.
     */
    private static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void photoMovesUnderTheFrame() {
        ImageView back = editor.findViewById(R.id.iv_back_img);
        ImageView frame = editor.findViewById(R.id.iv_frame_img);
        assertSame(photo, Steps.shown(back));
        assertSame(Const.frames_view, Steps.shown(frame));
        // A higher child index draws later, so the frame covers the photo.
        assertTrue(canvas.indexOfChild(frame) > canvas.indexOfChild(back));
        // A drag from (10, 10) to (30, 25) should move the photo by 30 - 10 = 20 on x, within half
        // a pixel.
        Steps.drag(back, 10, 10, 30, 25, 30, 25);
        assertEquals(20f, back.getTranslationX(), 0.5f);
    }

    private innerframeActivity openFrames() {
        editor.findViewById(R.id.framesTool).performClick();
        // The frames tool records which picker it opened in Const.fr1val before starting the
        // frames screen.
        assertEquals(1, Const.fr1val);
        innerframeActivity frames = Steps.next(editor, innerframeActivity.class);
        assertEquals("FRAMES", ((TextView) frames.findViewById(R.id.txtTitle)).getText().toString());
        return frames;
    }

    @Test
    public void framesToolPutsTheTappedFrame() throws InterruptedException {
        innerframeActivity frames = openFrames();
        // The test expects the item at adapter position 2 to be frame f2.
        Steps.loaded((RecyclerView) frames.findViewById(R.id.recycler_view), 2).performClick();
        frames.findViewById(R.id.imgOk).performClick();
        // The frame is decoded afresh for the comparison, so pixels are compared with sameAs
        // rather than by identity.
        assertTrue(Steps.shown(ColorsView1.mFrameView).sameAs(Steps.decode(R.drawable.f2)));
        // Ok also closes the frames screen.
        assertTrue(frames.isFinishing());
    }

    @Test
    public void framesToolOkWithoutATapPutsF1() {
        innerframeActivity frames = openFrames();
        frames.findViewById(R.id.imgOk).performClick();
        // With no frame tapped, Ok falls back to frame f1.
        assertTrue(Steps.shown(ColorsView1.mFrameView).sameAs(Steps.decode(R.drawable.f1)));
    }

    @Test
    public void effectsToolSnapshotsAndDoneShares() {
        editor.findViewById(R.id.effectsTool).performClick();
        // The snapshot handed to the effects screen has the canvas's exact size.
        assertEquals(canvas.getWidth(), Const.eff_bmp_view.getWidth());
        assertEquals(canvas.getHeight(), Const.eff_bmp_view.getHeight());
        // The snapshot's pixel (1, 1) must match the frame's top-left pixel, so the frame is drawn
        // over the snapshot's corner.
        assertEquals(Const.frames_view.getPixel(0, 0), Const.eff_bmp_view.getPixel(1, 1));
        EffectActivity2 effects = Steps.next(editor, EffectActivity2.class);
        effects.findViewById(R.id.eDone).performClick();
        // Done puts an image of the canvas's width back into Const.bmp_view before saving.
        assertEquals(canvas.getWidth(), Const.bmp_view.getWidth());
        ContentValues saved = shadowOf(effects.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The first insert on the content resolver is the gallery row, filed under
        // Pictures/FrameEditor.
        assertEquals("Pictures/FrameEditor", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals(ShareNewActivity.class.getName(), shadowOf(effects).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textToolDoneWritesTheTextSticker() {
        editor.findViewById(R.id.textTool).performClick();
        // Runs the work the tap posted, so the input dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BubbleInputDialog1);
        // The text tool adds its sticker as the canvas's last child before any text is typed.
        StickerTextView sticker = (StickerTextView) canvas.getChildAt(canvas.getChildCount() - 1);
        // Rendered before typing, so the text's effect on the drawing can be compared afterwards.
        Bitmap empty = picture(sticker);
        ((EditText) dialog.findViewById(R.id.et_bubble_input)).setText("Hi");
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
        assertSame(canvas, sticker.getParent());
        // After Done with "Hi", the sticker still sits on the canvas but draws differently.
        assertFalse(empty.sameAs(picture(sticker)));
    }

    @Test
    public void stickersToolAddsThePickedSticker() throws InterruptedException {
        editor.findViewById(R.id.stickersTool).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        grid.scrollToPosition(32);   // the last of 30 stickers, after the ad slots at 0, 13 and 26
        Steps.loaded(grid, 32).performClick();
        dialog.findViewById(R.id.imgOk).performClick();
        // Position 32 must map to stick30, the last sticker, past the three ad slots.
        assertEquals(R.drawable.stick30, Const.stickerid);
        // The picked sticker is added on top of the canvas.
        assertTrue(canvas.getChildAt(canvas.getChildCount() - 1) instanceof StickerView);
        assertFalse(dialog.isShowing());
        assertNotNull(ColorsView1.fStickersTv);
    }

    @Test
    public void stickerTappedBeforeItsPictureLoadsIsTheOnePicked() {
        editor.findViewById(R.id.stickersTool).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // measure(0, 0) passes UNSPECIFIED specs; the layout call that follows binds the view
        // holders at once, with no looper idle.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);   // laid out without idling, so Glide has not delivered yet
        // The tap lands before any picture arrives, so the chosen id must not depend on the
        // picture having loaded.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(R.drawable.stick02, Const.stickerid);
    }
}
