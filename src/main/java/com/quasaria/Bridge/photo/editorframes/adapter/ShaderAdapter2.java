/*
 * A ShaderAdapter subclass with no fields or overrides, so the second texture grid behaves exactly
 * as the base adapter does.
 */
package com.quasaria.Bridge.photo.editorframes.adapter;

import android.content.Context;

import com.quasaria.Bridge.photo.editorframes.model.ShaderItem;

import java.util.ArrayList;

/**
 * Texture grid 2 of the text dialog.
 */
public class ShaderAdapter2 extends ShaderAdapter {
    public ShaderAdapter2(Context context, int layout, ArrayList<ShaderItem> items) {
        super(context, layout, items);
    }
}
