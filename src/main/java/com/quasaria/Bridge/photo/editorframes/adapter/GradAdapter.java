/*
 * ArrayAdapter of Item2 colour pairs. It fills each row's gradImage with a left-to-right
 * GradientDrawable from color1 to color2, reusing convertView when one is given.
 */
package com.quasaria.Bridge.photo.editorframes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.quasaria.Bridge.photo.editorframes.R;
import com.quasaria.Bridge.photo.editorframes.model.Item2;

import java.util.ArrayList;

/**
 * The gradient list of the text dialog: one strip per two-colour gradient. iv is the strip of the
 * row bound last.
 */
public class GradAdapter extends ArrayAdapter<Item2> {
    private final int layout;
    /**
     * Overwritten on every getView, so it does not track a chosen or visible row.
     */
    public ImageView iv;

    public GradAdapter(Context context, int layout, ArrayList<Item2> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Item2 item = getItem(position);
        iv = view.findViewById(R.id.gradImage);
        iv.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(item.getcolor1()), Color.parseColor(item.getcolor2())}));
        return view;
    }
}
