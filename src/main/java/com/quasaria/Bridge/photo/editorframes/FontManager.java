/*
 * Loads a Typeface from the app's assets by path; FONTAWESOME is the asset path fonts/font5.ttf
 * built from ROOT.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    public static final String ROOT = "fonts/",
            FONTAWESOME = ROOT + "font5.ttf";

    public static Typeface getTypeface(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), font);
    }

}
