package com.quasaria.Bridge.photo.editorframes;

/**
 * One background entry: its index, name, drawable id and position.
 */
public class newitem {

    private int id;
    private String name;
    private int drawable;
    private int index;

    public newitem(int id, String name, int drawable, int index) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
        this.index = index;
    }
}
