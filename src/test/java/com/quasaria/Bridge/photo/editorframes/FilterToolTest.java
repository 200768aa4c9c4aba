package com.quasaria.Bridge.photo.editorframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a FilterTool adapter in a horizontal RecyclerView on a bare AppCompatActivity. It checks
 * that taps on rows report their ToolType to the listener in tap order, collected through
 * selected::add.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterToolTest {

    @Test
    public void tapOnRowReportsItsToolType() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ToolType> selected = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new FilterTool(selected::add));
        activity.setContentView(list);
        // Idles the main looper so the list lays out and binds its rows before any view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Row 2 is tapped on its inner wrapTool view and row 0 on the item view itself, so both
        // click targets must reach the listener.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.wrapTool).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(List.of(ToolType.BRUSH, ToolType.FILTER), selected);
        // The row label shows the enum constant's name.
        assertEquals("BRUSH", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtTool)).getText().toString());
    }
}
