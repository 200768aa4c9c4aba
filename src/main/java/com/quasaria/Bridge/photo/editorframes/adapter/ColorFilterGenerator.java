package com.quasaria.Bridge.photo.editorframes.adapter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds the colour filter of the adjust sliders. Each value is a slider's progress and 0 leaves
 * the photo as it is: brightness 0..100 adds up to 100 to each channel, contrast 0..100 stretches
 * the channels about mid-grey up to twice, saturation 0..100 raises it up to twice, and hue
 * 0..360 turns the colours by that many degrees.
 */
public class ColorFilterGenerator {

    public static ColorFilter adjustColor(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix cm = new ColorMatrix();
        cm.postConcat(hueMatrix(hue));
        ColorMatrix sat = new ColorMatrix();
        sat.setSaturation(1f + saturation / 100f);
        cm.postConcat(sat);
        float scale = 1f + contrast / 100f;
        float offset = 128f * (1f - scale) + brightness;
        cm.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(cm);
    }

    /**
     * Turns the colours about the grey axis, keeping luminance (weights 0.213, 0.715, 0.072).
     */
    private static ColorMatrix hueMatrix(int degrees) {
        double a = Math.toRadians(degrees);
        float c = (float) Math.cos(a), s = (float) Math.sin(a);
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new ColorMatrix(new float[]{
                r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                0, 0, 0, 1, 0});
    }
}
