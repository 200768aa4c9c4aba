/*
 * Holds a gradient's two colour strings and an image id, all final, so they are set once in the
 * constructor and never change.
 */
package com.quasaria.Bridge.photo.editorframes.model;

/**
 * A two-colour text gradient, each colour a "#RRGGBB" string.
 */
public class Item2 {
    private final String color1;
    private final String color2;
    private final int image;

    /**
     * The colours are stored as given; nothing here checks their form.
     */
    public Item2(String color1, String color2, int image) {
        this.color1 = color1;
        this.color2 = color2;
        this.image = image;
    }

    public String getcolor1() {
        return color1;
    }

    public String getcolor2() {
        return color2;
    }
}
