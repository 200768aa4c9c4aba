package com.quasaria.Bridge.photo.editorframes;

public class Item {

    int image;
    String colorCode;

    /**
     * The parameter order (colour code, image) is the reverse of the field order.
     */
    public Item(String colorCode,  int image) {
        this.image = image;
        this.colorCode = colorCode;

    }

    public String getColorCode() {
        return colorCode;
    }

    /**
     * An int, read as a resource id.
     */
    public int getImage() {
        return image;
    }
}
