package com.quasaria.Bridge.photo.editorframes;

import static com.quasaria.Bridge.photo.editorframes.CutActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks FreeCropView's lasso rules by sending move and up events to a view over a 100x80 bitmap
 * and reading the static cropPoints list. The expected counts assume the list is empty at the
 * start of each test, with a new view made in newView.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCropViewTest {

    private FreeCropView view;

    @Before
    public void newView() {
        // The 100x80 size sets the right and bottom limits that the last test checks; 0xffff0000
        // is opaque red.
        view = new FreeCropView(RuntimeEnvironment.getApplication(), Steps.solid(100, 80, 0xffff0000));
    }

    /** Moves from (10, 10) along y = 10 to the right, one point every 4 px. */
    private void drag(int points) {
        for (int i = 0; i < points; i++) {
            // Only ACTION_MOVE is sent, with no ACTION_DOWN before it.
            touch(view, MotionEvent.ACTION_MOVE, 10 + 4 * i, 10);
        }
    }

    @Test
    public void aMoveBackNearTheStartClosesTheLassoOnlyAfterTenPoints() {
        drag(5);
        // After five points, (11, 11) is near the start (10, 10), but fewer than ten points are
        // down, so it is simply added as the sixth.
        touch(view, MotionEvent.ACTION_MOVE, 11, 11);
        assertEquals(6, FreeCropView.cropPoints.size());

        drag(5);
        // Eleven points are down, so (12, 8) near the start closes the lasso: the start point
        // object itself is appended as entry twelve.
        touch(view, MotionEvent.ACTION_MOVE, 12, 8);
        assertEquals(12, FreeCropView.cropPoints.size());
        assertSame(FreeCropView.cropPoints.get(0), FreeCropView.cropPoints.get(11));
        // closed: further moves add nothing
        drag(3);
        assertEquals(12, FreeCropView.cropPoints.size());
    }

    @Test
    public void liftingClosesTheLassoOnlyAfterMoreThanTwelvePoints() {
        drag(12);
        // Twelve points are not enough, so lifting at (60, 10) neither closes the lasso nor adds a
        // point.
        touch(view, MotionEvent.ACTION_UP, 60, 10);
        assertEquals(12, FreeCropView.cropPoints.size());

        // This move makes 13 points, more than twelve, so the lift closes the lasso by appending
        // the start point as entry fourteen.
        touch(view, MotionEvent.ACTION_MOVE, 60, 30);
        touch(view, MotionEvent.ACTION_UP, 60, 30);
        assertEquals(14, FreeCropView.cropPoints.size());
        assertSame(FreeCropView.cropPoints.get(0), FreeCropView.cropPoints.get(13));
    }

    @Test
    public void afterResetPathANewLassoIsDrawn() {
        drag(12);
        touch(view, MotionEvent.ACTION_MOVE, 11, 11);
        assertEquals(13, FreeCropView.cropPoints.size());
        view.resetPath();
        drag(3);
        // Three moves after resetPath give exactly three points, so the reset emptied cropPoints
        // and reopened the lasso.
        assertEquals(3, FreeCropView.cropPoints.size());
    }

    @Test
    public void pointsPastTheImagesRightOrBottomEdgeAreDropped() {
        // On the 100x80 image, x = 101 and y = 81 are dropped, while (50, 40) and the corner (100,
        // 80) are kept, so 100 and 80 themselves count as inside.
        touch(view, MotionEvent.ACTION_MOVE, 50, 40);
        touch(view, MotionEvent.ACTION_MOVE, 101, 40);
        touch(view, MotionEvent.ACTION_MOVE, 50, 81);
        touch(view, MotionEvent.ACTION_MOVE, 100, 80);
        assertEquals(2, FreeCropView.cropPoints.size());
    }
}
