/*
 * Maps animation time t to 1 − e^(−t/amplitude)·cos(frequency·t), which starts at 0 and swings
 * around 1 with shrinking swings.
 */
package com.quasaria.Bridge.photo.editorframes.activities;

import android.view.animation.Interpolator;

public class BounceAnimation implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    public BounceAnimation(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * With amplitude 0.2 at t = 1, the factor e^(−5) ≈ 0.0067, so the value is almost exactly 1.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
