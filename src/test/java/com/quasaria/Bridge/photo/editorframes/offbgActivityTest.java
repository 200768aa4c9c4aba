/*
 * Tests the offline list screens for backgrounds (offbgActivity) and frames (offrameActivity).
 * Tapping a loaded grid item stores its decoded drawable in Const, and the test checks that the
 * next screen uses it. The photo is seeded first because the next editor shows Const.bmp_view.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Bridge.photo.editorframes.activities.CutNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class offbgActivityTest {

    @Before
    public void photoIsCropped() {
        Const.bmp_view = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void backgroundPickGoesToCutNew() throws InterruptedException {
        offbgActivity list = Robolectric.buildActivity(offbgActivity.class).setup().get();
        // position 0 is an ad slot, so position 2 shows v2
        Steps.loaded((RecyclerView) list.findViewById(R.id.recycler_view), 2).performClick();
        // sameAs compares pixels, because the stored bitmap is decoded again rather than shared.
        assertTrue(Const.background_view.sameAs(Steps.decode(R.drawable.v2)));
        // background_view and reset_background_view end up as the very same bitmap object.
        assertSame(Const.background_view, Const.reset_background_view);
        Steps.next(list, CutNew.class);
    }

    @Test
    public void framePickOpensTheFrameEditorWithIt() throws InterruptedException {
        offrameActivity list = Robolectric.buildActivity(offrameActivity.class).setup().get();
        Steps.loaded((RecyclerView) list.findViewById(R.id.recycler_view), 2).performClick();
        assertTrue(Const.frames_view.sameAs(Steps.decode(R.drawable.f2)));
        ColorsView1 editor = Steps.next(list, ColorsView1.class);
        assertSame(Const.frames_view, Steps.shown((ImageView) editor.findViewById(R.id.iv_frame_img)));
        // The frame editor shows the chosen frame and the cropped photo from @Before by identity.
        assertSame(Const.bmp_view, Steps.shown((ImageView) editor.findViewById(R.id.iv_back_img)));
    }
}
