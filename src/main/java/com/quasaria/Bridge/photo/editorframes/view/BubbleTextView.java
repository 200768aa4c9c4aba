package com.quasaria.Bridge.photo.editorframes.view;

/**
 * Holds the text size the text dialog's size bar publishes; new text stickers take it.
 */
public class BubbleTextView {
    public static float previewsize;
}
