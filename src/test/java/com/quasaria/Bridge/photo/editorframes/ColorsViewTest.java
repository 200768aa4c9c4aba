/*
 * Robolectric tests for the ColorsView editor. Before the build, an 80 x 60 photo of one colour
 * and a 100 x 150 background that is green in its left 30 columns and blue beyond are both put in
 * Const. Each test taps one tool and checks the outcome through the views, the shared Const
 * fields, static members of ColorsView, and Robolectric's shadows of the content resolver, the
 * wallpaper manager, toasts and dialogs. Helpers build solid bitmaps, render views, read an
 * ImageView's bitmap and send raw touch events, so sliders and stickers are driven by touches as a
 * finger would drive them. After each test, the FileProvider root cache is cleared.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.quasaria.Bridge.photo.editorframes.activities.BgCrop1;
import com.quasaria.Bridge.photo.editorframes.activities.ShareNewActivity;
import com.quasaria.Bridge.photo.editorframes.view.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The editor's own tools, each from a tap on it, with the editor started as CutNew starts it. */
@RunWith(RobolectricTestRunner.class)
public class ColorsViewTest {

    /**
     * The photo's colour, looked for at the centre of the saved canvas.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);
    private ColorsView editor;
    private Bitmap photo, background;

    @Before
    public void startEditor() {
        photo = solid(80, 60, PHOTO);
        background = solid(100, 150, Color.BLUE);   // green on its left 30 columns
        // Columns 0 to 29 are painted green over all 150 rows, leaving a sharp green-to-blue edge
        // at x = 30 for the blur checks.
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 150; y++) {
                background.setPixel(x, y, Color.GREEN);
            }
        }
        Const.bmp_view = photo;
        Const.background_view = background;
        // The same bitmap as the reset copy, so the exit dialog's discard can be checked by
        // identity against it.
        Const.reset_background_view = background;
        // visible() attaches the window, so views are laid out with real sizes; drawn() and
        // slide() depend on those sizes.
        editor = Robolectric.buildActivity(ColorsView.class).setup().visible().get();
        // Runs whatever work starting the editor posted.
        idle();
    }

    /** FileProvider keeps its roots in a static cache: drop this test's data folder from it. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        // Runs the tasks now queued on the main looper, so posted UI work has finished before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel with the one colour.
        b.eraseColor(color);
        return b;
    }

    private void tap(int id) {
        // The idle lets any dialog or view change posted by the click take effect.
        editor.findViewById(id).performClick();
        idle();
    }

    private static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static Bitmap shown(ImageView v) {
        // Casts to BitmapDrawable, so it only suits image views that were given a bitmap.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with meta state 0; it is recycled after dispatch because obtain()
        // takes it from a shared pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Drags a slider's thumb from its left end to the given share of its track, as a finger does. */
    private static void slide(SeekBar bar, float share) {
        float y = bar.getHeight() / 2f, left = bar.getPaddingLeft();
        // The track runs from the left padding to the width minus the right padding; with a width
        // of 200, 10 px padding on each side and a share of 0.5, x = 10 + 0.5 * 180 = 100.
        float x = left + share * (bar.getWidth() - left - bar.getPaddingRight());
        // The press starts at the track's left end, where progress 0 sits, so the move carries the
        // thumb to the target.
        touch(bar, MotionEvent.ACTION_DOWN, left, y);
        touch(bar, MotionEvent.ACTION_MOVE, x, y);
        touch(bar, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void addPhotoFromGalleryGoesThroughTheCropIntoThePhoto() throws Exception {
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(R.id.own);
        // The latest dialog is the photo-source chooser opened by the tap; its gallery button
        // starts the pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 50 x 30 green PNG in the app's files folder is returned as the picked image, through
        // its file URI.
        File file = new File(editor.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(50, 30, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.fromFile(file);
        // receiveResult delivers the pick to the editor's onActivityResult, and the editor then
        // starts the crop screen.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(BgCrop1.class.getName(), crop.getComponent().getClassName());
        // The crop screen is run on its own and its done button pressed; its result is then handed
        // to the editor by hand with receiveResult.
        Robolectric.buildActivity(BgCrop1.class, crop).setup().get().findViewById(R.id.crop_done).performClick();
        shadowOf(editor).receiveResult(crop, BgCrop1.RESULT_CROPPED, null);

        Bitmap inPhoto = shown(ColorsView.mPhotoView);
        assertSame(Const.bmp_view, inPhoto);
        // The photo keeps the picked image's 50 x 30 size.
        assertEquals(50, inPhoto.getWidth());
        assertEquals(30, inPhoto.getHeight());
    }

    @Test
    public void setWallpaperAsksFirstAndYesSetsTheCanvas() {
        WallpaperManager wallpapers = WallpaperManager.getInstance(editor);
        tap(R.id.setwal);
        // The first round answers No, and no system wallpaper may be set.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        tap(R.id.setwal);
        // The second round answers Yes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        View canvas = editor.findViewById(R.id.first);
        assertEquals(canvas.getWidth(), wallpaper.getWidth());   // the canvas's drawing cache, recycled once set
        assertEquals(canvas.getHeight(), wallpaper.getHeight());
        assertEquals("Setwall Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adjustRowsRecolourThePhoto() {
        // Adjust shows the slider panel.
        tap(R.id.adjust);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.seekbarlayout1).getVisibility());
        // Each row holds the tab tapped, the layout that tab must show, and the seek bar slid in
        // that layout.
        int[][] rows = {{R.id.bright, R.id.lseekb, R.id.imgbright}, {R.id.contrast, R.id.lseekc, R.id.imgcontrast},
                {R.id.satur, R.id.lseeks, R.id.imgsatur}, {R.id.hue, R.id.lseekh, R.id.imghue}};
        // Set.add returns false for a colour already seen, so each row must give pixel (10, 10) a
        // colour not produced before.
        Set<Integer> colours = new HashSet<>();
        colours.add(drawn(ColorsView.mPhotoView).getPixel(10, 10));
        for (int[] row : rows) {
            tap(row[0]);
            assertEquals(View.VISIBLE, editor.findViewById(row[1]).getVisibility());
            slide(editor.findViewById(row[2]), 0.5f);
            idle();
            assertTrue("row " + row[0] + " recolours", colours.add(drawn(ColorsView.mPhotoView).getPixel(10, 10)));
        }
    }

    @Test
    public void stickerTappedBeforeItsPictureLoadsIsTheOnePicked() {
        editor.findViewById(R.id.stickers).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);   // laid out without idling, so Glide has not delivered yet
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(R.drawable.stick02, Const.stickerid);
    }

    @Test
    public void stickersDialogListsAllAndOkAddsTheOnePicked() throws Exception {
        tap(R.id.stickers);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        Set<Object> listed = new HashSet<>();
        View pick = null;
        // Up to 200 rounds, each idling and sleeping 10 ms so item pictures can arrive, stop once
        // stick05 has been tapped and 30 distinct tags have been seen.
        for (int tries = 0; tries < 200 && (pick == null || listed.size() < 30); tries++) {
            idle();
            Thread.sleep(10);
            for (int i = 0; i < grid.getChildCount(); i++) {
                Object tag = grid.getChildAt(i).getTag();
                // Tags hold drawable ids; listed.add is true only on a first sighting, so stick05
                // is clicked once.
                if (tag != null && listed.add(tag) && tag.equals(R.drawable.stick05)) {
                    pick = grid.getChildAt(i);
                    pick.performClick();
                }
            }
            // Scrolling begins only after the pick, 40 px per round, to bring the rest of the 30
            // stickers into view.
            if (pick != null) {
                grid.scrollBy(0, 40);
            }
        }
        Set<Object> expected = new HashSet<>();
        for (int i = 1; i <= 30; i++) {
            // Builds the ids stick01 to stick30 by name; getIdentifier returns 0 for a missing
            // name, which would make the sets differ.
            expected.add(editor.getResources().getIdentifier(String.format("stick%02d", i), "drawable", editor.getPackageName()));
        }
        assertEquals(expected, listed);

        dialog.findViewById(R.id.imgOk).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, ColorsView.mViews.size());
        StickerView sticker = (StickerView) ColorsView.mViews.get(0);
        // The sticker is added next to the photo, in the same parent, and becomes the current
        // view.
        assertSame(ColorsView.mPhotoView.getParent(), sticker.getParent());
        assertSame(sticker, ColorsView.mCurrentView);

        // The sticker is placed centred at half the canvas's smaller side: find its delete corner.
        Bitmap art = BitmapFactory.decodeResource(editor.getResources(), R.drawable.stick05);
        // Example: a 480 x 800 sticker view and 200 x 100 art give s = 480 / 2 / 200 = 1.2; the
        // art then spans 240 x 120, and its top-left corner sits at ((480 - 240) / 2, (800 - 120)
        // / 2) = (120, 340).
        float s = Math.min(sticker.getWidth(), sticker.getHeight()) / 2f / Math.max(art.getWidth(), art.getHeight());
        float cornerX = (sticker.getWidth() - art.getWidth() * s) / 2, cornerY = (sticker.getHeight() - art.getHeight() * s) / 2;
        float midX = sticker.getWidth() / 2f, midY = sticker.getHeight() / 2f;
        editor.findViewById(R.id.iv_effect_img).performClick();   // deselects: the corner then only selects
        // A drag from the centre by (20, 10) selects the sticker and moves its corner by the same
        // amount.
        touch(sticker, MotionEvent.ACTION_DOWN, midX, midY);
        touch(sticker, MotionEvent.ACTION_MOVE, midX + 20, midY + 10);
        touch(sticker, MotionEvent.ACTION_UP, midX + 20, midY + 10);
        // With the sticker selected, a press on its moved corner deletes it from mViews and from
        // the canvas.
        touch(sticker, MotionEvent.ACTION_DOWN, cornerX + 20, cornerY + 10);
        assertTrue(ColorsView.mViews.isEmpty());
        assertNull(sticker.getParent());
    }

    @Test
    public void backgroundColourPaintsTheBackgroundAndHoldsTheBlurAtZero() {
        tap(R.id.bgcolor);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView swatches = findPicker(picker.getWindow().getDecorView());
        // Cells are taken as width / 12 on both axes; (4.5, 1.5) cells is the middle of column 5,
        // row 2.
        float cell = swatches.getWidth() / 12f;
        touch(swatches, MotionEvent.ACTION_DOWN, cell * 4.5f, cell * 1.5f);
        touch(swatches, MotionEvent.ACTION_UP, cell * 4.5f, cell * 1.5f);
        // The colour is read back from the picker rather than assumed from the swatch's position.
        int chosen = swatches.getSelectedColor();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        ImageView back = editor.findViewById(R.id.iv_effect_img);
        // The chosen colour becomes the background view's ColorDrawable and is what it draws.
        assertEquals(chosen, ((ColorDrawable) back.getBackground()).getColor());
        assertEquals(chosen, drawn(back).getPixel(5, 5));

        SeekBar blur = editor.findViewById(R.id.blur);
        // Tapping the background selects it for the blur slider.
        tap(R.id.iv_effect_img);
        slide(blur, 0.5f);
        // Over a plain colour, the blur slider stays at 0 and a toast asks for a background.
        assertEquals(0, blur.getProgress());
        assertEquals("Add Background", ShadowToast.getTextOfLatestToast());
    }

    private static ColorPickerView findPicker(View v) {
        // A depth-first search of the dialog's view tree; it returns null when no picker is found.
        if (v instanceof ColorPickerView) {
            return (ColorPickerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ColorPickerView found = findPicker(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void duplicateAddsThePhotoAsAStickerOrAsksForAPhoto() {
        tap(R.id.duplicate);
        // Duplicate adds the photo as one sticker in the photo's parent.
        assertEquals(1, ColorsView.mViews.size());
        assertSame(ColorsView.mPhotoView.getParent(), ColorsView.mViews.get(0).getParent());

        // With no photo, a second tap adds nothing and shows a toast instead.
        Const.bmp_view = null;
        tap(R.id.duplicate);
        assertEquals(1, ColorsView.mViews.size());
        assertEquals("Add Photo sticker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flipMirrorsTheBackground() {
        // Before the flip, the left edge is green.
        assertEquals(Color.GREEN, shown(ColorsView.mBackgroundView).getPixel(0, 0));
        tap(R.id.flip);
        Bitmap flipped = shown(ColorsView.mBackgroundView);
        // The mirrored bitmap is stored back into Const.background_view; mirroring sends column x
        // to 99 - x, so column 0 turns blue and column 99 turns green.
        assertSame(Const.background_view, flipped);
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));
        assertEquals(Color.GREEN, flipped.getPixel(99, 0));
    }

    @Test
    public void saveWritesTheCanvasToTheGalleryAndShares() {
        tap(R.id.save);
        // The first insert targets the external images collection.
        ShadowContentResolver.InsertStatement row = shadowOf(editor.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals("Pictures/FrameEditor", row.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // An update after the write sets IS_PENDING to false.
        assertFalse(shadowOf(editor.getContentResolver()).getUpdateStatements().get(0).getContentValues().getAsBoolean(MediaStore.Images.Media.IS_PENDING));
        View canvas = editor.findViewById(R.id.relAllDraw);
        // Const.bmp_view becomes a render of the whole canvas, with the photo's colour at its
        // centre.
        assertEquals(canvas.getWidth(), Const.bmp_view.getWidth());
        assertEquals(PHOTO, Const.bmp_view.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareNewActivity.class.getName(), share.getComponent().getClassName());
        // On creation, the share screen starts a chooser wrapping an ACTION_SEND that carries the
        // image as EXTRA_STREAM.
        ShareNewActivity screen = Robolectric.buildActivity(ShareNewActivity.class, share).setup().get();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.shareBack).performClick();
        tap(R.id.save);   // once per visit: back from the share screen, Save does nothing more
        assertEquals(1, shadowOf(editor.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void exitDialogSavesDiscardsOrStays() {
        // The flip replaces Const.background_view, so a discard has something to undo.
        tap(R.id.flip);
        assertNotSame(background, Const.background_view);
        tap(R.id.close);
        Dialog exit = ShadowDialog.getLatestDialog();
        // button2 closes the dialog and leaves the editor running.
        exit.findViewById(R.id.button2).performClick();
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());

        // A new photo is set, so restoring the original can be seen.
        Const.bmp_view = solid(10, 10, Color.BLACK);
        editor.onBackPressed();
        // button1 finishes the editor and puts back the photo and background bitmaps it started
        // with.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(editor.isFinishing());
        assertSame(photo, Const.bmp_view);
        assertSame(background, Const.background_view);
    }

    @Test
    public void exitDialogYesSavesTheCanvasAndCloses() {
        editor.onBackPressed();
        // button saves the canvas into Const.bmp_view at the width of view first, then finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(editor.findViewById(R.id.first).getWidth(), Const.bmp_view.getWidth());
    }

    @Test
    public void slidersFadeStickerAndPhotoOrSayWhatIsMissing() {
        SeekBar stickerBar = editor.findViewById(R.id.opacity);
        // With no sticker yet, the sticker slider stays at 0 and a toast asks for stickers.
        slide(stickerBar, 0.5f);
        assertEquals(0, stickerBar.getProgress());
        assertEquals("Add Stickers", ShadowToast.getTextOfLatestToast());

        SeekBar photoBar = editor.findViewById(R.id.imgopacity);
        // Alpha follows 1 - progress / 100: a quarter of the track gives progress 25 and alpha
        // 0.75.
        slide(photoBar, 0.25f);
        assertEquals(0.75f, ColorsView.mPhotoView.getAlpha(), 0.03f);
        slide(photoBar, 1f);   // fully transparent is never set: the photo keeps its last alpha
        assertEquals(100, photoBar.getProgress());
        assertEquals(0.75f, ColorsView.mPhotoView.getAlpha(), 0.03f);

        // the background is green on its left 30 columns, blue beyond
        SeekBar blur = editor.findViewById(R.id.blur);
        // setProgress calls the change listener directly, with fromUser false, and the background
        // is blurred at once.
        blur.setProgress(20);
        Bitmap soft = shown(ColorsView.mBackgroundView);
        int[] pixels = new int[100 * 150];
        soft.getPixels(pixels, 0, 100, 0, 0, 100, 150);
        for (int pixel : pixels) {
            assertEquals(255, Color.alpha(pixel));   // none left blank
        }
        // Column 30 sits on the edge and must mix green and blue; column 20, ten columns inside
        // the green, must still pick up some blue at progress 20.
        int edge = soft.getPixel(30, 75), near = soft.getPixel(20, 75);
        assertTrue(Color.green(edge) > 80 && Color.blue(edge) > 80);
        assertTrue(Color.blue(near) > 10);
        // At progress 5 the spread no longer reaches column 20, so it stays pure green while
        // column 30 still mixes.
        blur.setProgress(5);
        Bitmap narrow = shown(ColorsView.mBackgroundView);
        assertTrue(Color.green(narrow.getPixel(30, 75)) > 80 && Color.blue(narrow.getPixel(30, 75)) > 80);
        assertEquals(Color.GREEN, narrow.getPixel(20, 75));

        // Once duplicate has added a sticker, the sticker slider fades the current sticker: half
        // the track gives alpha 0.5.
        tap(R.id.duplicate);
        assertEquals(View.GONE, editor.findViewById(R.id.seekbarlayout).getVisibility());
        tap(R.id.iv_effect_img);
        slide(stickerBar, 0.5f);
        assertEquals(0.5f, ColorsView.mCurrentView.getAlpha(), 0.03f);
    }
}
