/*
 * Reads the colour matrix out of the filter that ColorFilterGenerator.adjustColor returns for
 * brightness, contrast, saturation and hue. Each test applies that matrix by hand to sample
 * colours, so the effect of each slider can be checked with numbers.
 */
package com.quasaria.Bridge.photo.editorframes.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorFilterGeneratorTest {

    private static float[] matrix(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) ColorFilterGenerator.adjustColor(brightness, contrast, saturation, hue)).getColorMatrix(m);
        return m.getArray();
    }

    /** Applies a matrix to an opaque colour, unclamped. */
    private static float[] apply(float[] m, float r, float g, float b) {
        float[] out = new float[3];
        for (int i = 0; i < 3; i++) {
            // Row i of the 4x5 matrix gives output channel i. Its alpha coefficient is multiplied
            // by 255 because the input colour is taken as opaque, and the fifth element is a
            // constant offset.
            out[i] = m[i * 5] * r + m[i * 5 + 1] * g + m[i * 5 + 2] * b + m[i * 5 + 3] * 255 + m[i * 5 + 4];
        }
        return out;
    }

    @Test
    public void neutralSlidersLeaveThePhotoAlone() {
        assertArrayEquals(new ColorMatrix().getArray(), matrix(0, 0, 0, 0), 1e-4f);
        // A hue of 360 is a full turn, so it gives the identity too, within the looser tolerance
        // left by rounding.
        assertArrayEquals(new ColorMatrix().getArray(), matrix(0, 0, 0, 360), 1e-3f);
    }

    @Test
    public void extremesBrightenStretchSaturateAndTurn() {
        // Brightness 100 adds 100 to every channel: (100,50,0) becomes (200,150,100).
        assertArrayEquals(new float[]{200, 150, 100}, apply(matrix(100, 0, 0, 0), 100, 50, 0), 1e-3f);
        // contrast 100 doubles the distance from mid-grey
        assertArrayEquals(new float[]{256, 0, 128}, apply(matrix(0, 100, 0, 0), 192, 64, 128), 1e-3f);
        // saturation 100 keeps grey grey and pushes a colour away from its grey
        assertArrayEquals(new float[]{90, 90, 90}, apply(matrix(0, 0, 100, 0), 90, 90, 90), 1e-2f);
        // A reddish (200,100,100) comes out with red above 200 and green below 100.
        float[] vivid = apply(matrix(0, 0, 100, 0), 200, 100, 100);
        assertEquals(true, vivid[0] > 200 && vivid[1] < 100);
        // hue 180 turns red towards cyan
        float[] turned = apply(matrix(0, 0, 0, 180), 255, 0, 0);
        assertEquals(true, turned[0] < turned[1] && turned[0] < turned[2]);
        // alpha is never touched
        assertArrayEquals(new float[]{0, 0, 0, 1, 0}, java.util.Arrays.copyOfRange(matrix(100, 100, 100, 360), 15, 20), 1e-4f);
    }
}
