/*
 * ArrayAdapter of ShaderItem textures that shows each item's image resource in gridImage. The
 * selected position's cell is painted grey, with the selection kept in hashMapSelected by
 * position.
 */
package com.quasaria.Bridge.photo.editorframes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.model.ShaderItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A texture grid of the text dialog; hashMapSelected marks the picked texture with a frame.
 */
public class ShaderAdapter extends ArrayAdapter<ShaderItem> {
    private final int layout;
    public HashMap<Integer, Boolean> hashMapSelected = new HashMap<>();

    public ShaderAdapter(Context context, int layout, ArrayList<ShaderItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    public void makeAllUnselect(int position) {
        // Clearing first leaves exactly one selected position; the grid changes only after the
        // caller refreshes the adapter.
        hashMapSelected.clear();
        hashMapSelected.put(position, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((ImageView) view.findViewById(R.id.gridImage)).setImageResource(getItem(position).getShadeImage());
        // get returns null for unmarked positions, which Boolean.TRUE.equals treats as unselected.
        // The background is reset on every bind because cells are reused.
        view.setBackgroundColor(Boolean.TRUE.equals(hashMapSelected.get(position)) ? Color.GRAY : Color.TRANSPARENT);
        return view;
    }
}
