package com.quasaria.Bridge.photo.editorframes;

/**
 * A sticker category of the sts_oflinecat grid: its id, its name and its image as a drawable id.
 */
public class newstickr {
    private int id;
    private String name;
    private int imageLink;

    public newstickr(int id, String name, int imageLink) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
    }

    public int getId() {
        return id;
    }

    public String getname() {
        return name;
    }

    public int getImageLink() {
        return imageLink;
    }
}
