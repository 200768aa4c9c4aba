/*
 * Tests the sts_oflinecat category adapter inside a two-column staggered grid on a bare
 * AppCompatActivity. The adapter places ad slots among the categories, shows each category's name
 * and picture, and passes taps to the listener. The test checks taps both before and after the
 * pictures load, and where the categories fall once the slots are counted.
 */
package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class sts_oflinecatTest {

    @Test
    public void showsCategoryAndReportsItsTap() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> categories = new ArrayList<>();
        // Each newstickr here takes a number, a name and a drawable. Taps report the drawable
        // first and the number second.
        categories.add(new newstickr(7, "Love", R.drawable.stick01));
        for (int i = 2; i <= 12; i++) {
            // Party 2 through Party 12 get the numbers 9 to 18, so every category has a distinct
            // value to check.
            categories.add(new newstickr(7 + i, "Party " + i, R.drawable.stick02));
        }
        sts_oflinecat adapter = new sts_oflinecat(activity, categories, new ArrayList<>());
        int[] tapped = new int[2];
        adapter.setOnItemClickListener((view, id, position) -> {
            // The lambda's id parameter receives the drawable and its position parameter the
            // category's number. The tap on adapter position 2 therefore yields {stick02, 9}: the
            // second category, i=2, and 7+2.
            tapped[0] = id;
            tapped[1] = position;
        });
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);   // laid out without idling, so Glide has not delivered yet
        // This tap comes before any image has loaded, and the listener is still called.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertArrayEquals(new int[]{R.drawable.stick02, 9}, tapped);

        // position 0 is the ad slot, so position 1 shows the first category
        Steps.loaded(grid, 1).performClick();
        sts_oflinecat.ViewHolder holder = (sts_oflinecat.ViewHolder) grid.findViewHolderForAdapterPosition(1);

        assertEquals("Love", holder.movieName.getText().toString());
        assertEquals(View.VISIBLE, holder.imageView.getVisibility());
        assertArrayEquals(new int[]{R.drawable.stick01, 7}, tapped);

        // ad slots at 0 and 11: the twelfth category stands at position 13
        grid.scrollToPosition(13);
        Steps.loaded(grid, 13);
        assertEquals("Party 12", ((sts_oflinecat.ViewHolder) grid.findViewHolderForAdapterPosition(13)).movieName.getText().toString());
    }
}
