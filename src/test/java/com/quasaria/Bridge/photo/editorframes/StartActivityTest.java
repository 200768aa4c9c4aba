package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.quasaria.Bridge.photo.editorframes.activities.AddBgFrameActivity;
import com.quasaria.Bridge.photo.editorframes.activities.BgCrop1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Follows StartActivity's photo sources. The photo button opens a choice dialog whose gallery and
 * camera entries start pick or capture intents, and the replies are fed back with receiveResult. A
 * gallery pick passes through BgCrop1 and lands in Const.bmp_view and Const.reset_bg_view before
 * AddBgFrameActivity starts. A camera capture records the provider URI it asked the camera to
 * write to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    static Uri writePhoto(Activity activity, int width, int height) throws Exception {
        // The name is fixed, so each call overwrites the previous file in the cache directory.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is blank ARGB_8888; PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void galleryPhotoIsCroppedIntoBmpView() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.photo).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        choices.findViewById(R.id.gallery).performClick();
        // The recorded request intent is kept so that receiveResult can route the reply to it.
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri photo = writePhoto(start, 60, 40);
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked URI object itself is stored in Const.imguri.
        assertSame(photo, Const.imguri);
        Intent crop = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(BgCrop1.class.getName(), crop.getComponent().getClassName());

        // The cropper is built with the crop intent; Done without a drag returns the full 60x40
        // photo.
        BgCrop1 cropper = Robolectric.buildActivity(BgCrop1.class, crop).setup().get();
        cropper.findViewById(R.id.crop_done).performClick();
        // The cropper's result is handed to the start screen by hand, with RESULT_CROPPED and no
        // data intent; the bitmap travels through Const.bmp_view instead.
        shadowOf(start).receiveResult(crop, BgCrop1.RESULT_CROPPED, null);
        assertEquals(60, Const.bmp_view.getWidth());
        assertEquals(40, Const.bmp_view.getHeight());
        // After cropping, the reset copy is the same instance as the working bitmap.
        assertSame(Const.bmp_view, Const.reset_bg_view);
        assertEquals(AddBgFrameActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPhotoComesFromTheFileProvider() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(start.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        start.findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must carry the app's provider authority.
        assertEquals("com.quasaria.Bridge.photo.editorframes.provider", output.getAuthority());

        // The capture reply has no data, so the photo comes from the output URI given to the
        // camera, which becomes Const.imguri.
        shadowOf(start).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(output, Const.imguri);
    }

    @Test
    public void moreAppsOpensHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.more_apps).performClick();
        assertEquals(Home.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
