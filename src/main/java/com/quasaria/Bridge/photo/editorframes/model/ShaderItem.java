package com.quasaria.Bridge.photo.editorframes.model;

/**
 * A texture that fills the letters: a bitmap drawable.
 */
public class ShaderItem {
    private final int shadeImage;

    public ShaderItem(int shadeImage) {
        this.shadeImage = shadeImage;
    }

    public int getShadeImage() {
        return shadeImage;
    }
}
