/*
 * Maps the dialog's fixed font names to Typefaces built from the app's assets, loading each name
 * at most once and serving later requests from a per-instance cache.
 */
package com.quasaria.Bridge.photo.editorframes.util;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts of the text dialog: each name is an asset fonts/<name>.ttf.
 */
public class FontProvider {
    /**
     * Arrays.asList gives a fixed-size list, so callers of getFontNames cannot add or remove
     * names.
     */
    private static final List<String> FONT_NAMES = Arrays.asList(
            "DejaVuSerif", "DejaVuSerif-Italic", "DejaVuSansMono", "DejaVuSansMono-BoldOblique", "DejaVuSans-ExtraLight");
    private final Resources resources;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(Resources resources) {
        this.resources = resources;
    }

    public List<String> getFontNames() {
        return FONT_NAMES;
    }

    /**
     * A miss builds fonts/<name>.ttf and caches it, so repeated calls with one name return the
     * same Typeface object.
     */
    public Typeface getTypeface(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(resources.getAssets(), "fonts/" + name + ".ttf");
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
