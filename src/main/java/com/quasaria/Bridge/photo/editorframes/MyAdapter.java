/*
 * Shows one colour swatch per Item, filled with the colour parsed from its code. hashMapSelected
 * records which positions are marked. makeAllUnselect leaves exactly one marked, and getView
 * paints that swatch's background grey.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The colour swatches of the text dialog, one per Item colour; hashMapSelected marks the picked
 * swatch with a frame.
 */
public class MyAdapter extends ArrayAdapter<Item> {
    private final int layout;
    /**
     * Maps a position to true when it is marked. Positions that are absent count as not selected.
     */
    public HashMap<Integer, Boolean> hashMapSelected = new HashMap<>();

    public MyAdapter(Context context, int layout, ArrayList<Item> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    /**
     * Clears every mark and then marks the given position. After makeAllUnselect(3), only swatch 3
     * is grey.
     */
    public void makeAllUnselect(int position) {
        hashMapSelected.clear();
        hashMapSelected.put(position, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when there is one, so the background must be set on every call,
        // as the code below does.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((ImageView) view.findViewById(R.id.gridImage)).setImageDrawable(new ColorDrawable(Color.parseColor(getItem(position).getColorCode())));
        // Boolean.TRUE.equals treats a missing entry (null) as not selected, without unboxing
        // null.
        view.setBackgroundColor(Boolean.TRUE.equals(hashMapSelected.get(position)) ? Color.GRAY : Color.TRANSPARENT);
        return view;
    }
}
