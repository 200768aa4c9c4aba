package com.quasaria.Bridge.photo.editorframes;

public class Item {

    int birdListImage;
    String birdListName;

    /**
     * The parameter order (name, image) is the reverse of the field order.
     */
    public Item(String birdListName,  int birdListImage) {
        this.birdListImage = birdListImage;
        this.birdListName = birdListName;

    }

    public String getbirdName() {
        return birdListName;
    }

    /**
     * An int, read as a resource id.
     */
    public int getbirdImage() {
        return birdListImage;
    }
}
