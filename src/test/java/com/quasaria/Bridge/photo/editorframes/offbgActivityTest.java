package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasaria.Bridge.photo.editorframes.activities.CutNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class offbgActivityTest {

    @Before
    public void photoIsCropped() {
        Const.bmp_view = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    }

    private static boolean same(Bitmap shown, int drawable) {
        return shown.sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
    }

    @Test
    public void backgroundPickGoesToCutNew() throws InterruptedException {
        offbgActivity list = Robolectric.buildActivity(offbgActivity.class).setup().get();
        // position 0 is an ad slot, so position 2 shows v2
        Steps.loaded((RecyclerView) list.findViewById(R.id.recycler_view), 2).performClick();
        assertTrue(same(Const.background_view, R.drawable.v2));
        assertSame(Const.background_view, Const.reset_background_view);
        Steps.next(list, CutNew.class);
    }

    @Test
    public void framePickOpensTheFrameEditorWithIt() throws InterruptedException {
        offrameActivity list = Robolectric.buildActivity(offrameActivity.class).setup().get();
        Steps.loaded((RecyclerView) list.findViewById(R.id.recycler_view), 2).performClick();
        assertTrue(same(Const.frames_view, R.drawable.f2));
        ColorsView1 editor = Steps.next(list, ColorsView1.class);
        assertSame(Const.frames_view, Steps.shown((ImageView) editor.findViewById(R.id.iv_frame_img)));
        assertSame(Const.bmp_view, Steps.shown((ImageView) editor.findViewById(R.id.iv_back_img)));
    }
}
