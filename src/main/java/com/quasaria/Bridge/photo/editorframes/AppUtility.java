package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;

public class AppUtility {
    /**
     * Folder, under the storage root, that the saved photos go to.
     */
    public static String photodir = "FrameEditor";

    private final Context context;

    public AppUtility(Context context) {
        this.context = context;
    }
}
