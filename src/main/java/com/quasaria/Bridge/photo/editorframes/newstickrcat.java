package com.quasaria.Bridge.photo.editorframes;

/**
 * A sticker category entry.
 */
public class newstickrcat {
}
