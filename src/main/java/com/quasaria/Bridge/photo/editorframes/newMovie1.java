package com.quasaria.Bridge.photo.editorframes;

/**
 * One sticker of the Stickers dialog grid; the image link is the sticker's drawable id.
 */
public class newMovie1 {

    private int id;
    private String name;
    private int uid;
    private int imid;

    public newMovie1(int id, String name, int uid, int imid) {
        this.id = id;
        this.name = name;
        this.uid = uid;
        this.imid = imid;
    }

    public int getId() {
        return id;
    }

    public int getImageLink() {
        return imid;
    }
}
