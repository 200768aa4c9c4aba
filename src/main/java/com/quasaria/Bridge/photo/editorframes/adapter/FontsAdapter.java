/*
 * ArrayAdapter over font names that draws each row in the typeface FontProvider gives for that
 * name and tints the row at the selected index.
 */
package com.quasaria.Bridge.photo.editorframes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasaria.Bridge.photo.editorframes.util.FontProvider;

import java.util.List;

/**
 * The font list of the text dialog: each name shown in its own font, the picked one highlighted.
 */
public class FontsAdapter extends ArrayAdapter<String> {
    private final FontProvider fontProvider;
    /**
     * Index of the highlighted row; -1 highlights none.
     */
    private int selected = -1;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.fontProvider = fontProvider;
    }

    public void makeAllUnselect(int position) {
        // Only stores the index; the list shows it after the caller refreshes the adapter.
        selected = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on simple_list_item_1 having a TextView as its root.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(fontProvider.getTypeface(getItem(position)));
        view.setTextColor(Color.BLACK);
        // Set on every bind, so a reused row drops an old highlight.
        view.setBackgroundColor(position == selected ? Color.parseColor("#90CAF9") : Color.TRANSPARENT);
        return view;
    }
}
