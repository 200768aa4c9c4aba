package com.quasaria.Bridge.photo.editorframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Checks BgCrop1 on a 200x100 PNG written to a temp file and passed in through Const.imguri. The
 * crop view is measured and laid out by hand at 400x400, so the photo is scaled by 2. Drags are
 * given in view coordinates, and Done or Cancel then sets the activity result and Const.bmp_view.
 */
@RunWith(RobolectricTestRunner.class)
public class BgCrop1Test {
    private BgCrop1 crop;
    private View cropView;

    @Before
    public void openPhoto() throws Exception {
        // createTempFile makes a uniquely named file in the JVM's temp directory.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Const.imguri = android.net.Uri.fromFile(file);
        // Const.imguri must be set before the activity is built.
        crop = Robolectric.buildActivity(BgCrop1.class).setup().get();
        cropView = crop.findViewById(R.id.crop_view);
        // EXACTLY specs force a 400x400 size without a window layout pass.
        cropView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 400, 400);
    }

    @Test
    public void cornerDragCropsAndReturns888() {
        // The 200x100 photo is shown at 400x200, from (0,100) to (400,300).
        Steps.drag(cropView, 0, 100, 100, 150, 100, 150);
        // The drag moved the top-left corner from view (0, 100) to (100, 150), which is photo (50,
        // 25) at half scale, so the crop keeps 200 - 50 by 100 - 25 = 150x75.
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(150, Const.bmp_view.getWidth());
        assertEquals(75, Const.bmp_view.getHeight());
        // RESULT_CROPPED is the app's own result code, checked here instead of RESULT_OK.
        assertEquals(BgCrop1.RESULT_CROPPED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropStaysInsideThePhoto() {
        // Drags from the centre, pulls the bottom-right corner past the view, and pulls the
        // top-left corner to negative coordinates; none of these takes the crop outside the photo,
        // so Done returns the full 200x100.
        Steps.drag(cropView, 200, 200, 200, 150, 200, 150);
        Steps.drag(cropView, 400, 300, 600, 500, 600, 500);
        Steps.drag(cropView, 0, 100, -50, -50, -50, -50);
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(200, Const.bmp_view.getWidth());
        assertEquals(100, Const.bmp_view.getHeight());
    }

    @Test
    public void aPickThatIsNoPictureClosesTheCrop() throws Exception {
        File file = File.createTempFile("notes", ".txt");
        java.nio.file.Files.write(file.toPath(), "not a picture".getBytes());
        Const.imguri = android.net.Uri.fromFile(file);
        // Only create() runs, because a pick that does not decode makes the activity finish during
        // creation.
        assertTrue(Robolectric.buildActivity(BgCrop1.class).create().get().isFinishing());   // never shown
    }

    @Test
    public void cancelReturnsNoCrop() {
        // Nulled first, so the check below shows that cancel leaves bmp_view unset.
        Const.bmp_view = null;
        crop.findViewById(R.id.crop_cancel).performClick();
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertEquals(null, Const.bmp_view);
    }
}
