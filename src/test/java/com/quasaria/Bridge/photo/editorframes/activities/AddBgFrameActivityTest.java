package com.quasaria.Bridge.photo.editorframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.quasaria.Bridge.photo.editorframes.Const;
import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.Steps;
import com.quasaria.Bridge.photo.editorframes.offbgActivity;
import com.quasaria.Bridge.photo.editorframes.offrameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts AddBgFrameActivity as a crop leaves things, with one 60x40 bitmap in both Const.bmp_view
 * and Const.reset_bg_view, then checks the photo preview and the two buttons. The backgrounds
 * button sets Const.decide_framebg to 0 and opens offbgActivity. The frames button sets it to 1,
 * restores bmp_view from reset_bg_view, and opens offrameActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBgFrameActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own bitmap.
     */
    private final Bitmap cropped = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    private AddBgFrameActivity screen;

    @Before
    public void startWithTheCroppedPhoto() {
        Const.bmp_view = cropped;
        // Both fields share one instance, as after a crop in the start flow.
        Const.reset_bg_view = cropped;
        screen = Robolectric.buildActivity(AddBgFrameActivity.class).setup().get();
    }

    @Test
    public void showsThePhotoAndBackgroundsOpensTheBackgroundList() {
        assertSame(cropped, Steps.shown((ImageView) screen.findViewById(R.id.iv_framebg)));
        screen.findViewById(R.id.ll_bgs).performClick();
        assertEquals(0, Const.decide_framebg);
        assertEquals(offbgActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void framesTakeThePhotoBackFromTheReset() {
        // bmp_view is replaced after setup so the test can see the frames click put reset_bg_view
        // back.
        Const.bmp_view = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        screen.findViewById(R.id.ll_frames).performClick();
        assertSame(cropped, Const.bmp_view);
        assertEquals(1, Const.decide_framebg);
        assertEquals(offrameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingThePhotoPlaysTheBubble() {
        ImageView photo = screen.findViewById(R.id.iv_framebg);
        photo.performClick();
        // The click starts an animation on the photo, and its interpolator must be a
        // BounceAnimation.
        assertTrue(photo.getAnimation().getInterpolator() instanceof BounceAnimation);
    }
}
