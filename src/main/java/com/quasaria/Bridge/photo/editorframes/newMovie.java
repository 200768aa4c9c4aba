package com.quasaria.Bridge.photo.editorframes;

/**
 * One entry of the frm_ofline grid: its index, a label and the drawable it shows.
 */
public class newMovie {

    private int id;
    private String name;
    private int bgid;
    private int bgimg;

    public newMovie(int id, String name, int bgid, int bgimg) {
        this.id = id;
        this.name = name;
        this.bgid = bgid;
        this.bgimg = bgimg;
    }

    public int getId() {
        return id;
    }

    /**
     * The drawable id, which Glide loads and the grid keeps as the item's tag.
     */
    public int getImageLink() {
        return bgimg;
    }
}
