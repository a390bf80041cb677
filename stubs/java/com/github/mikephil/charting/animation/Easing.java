// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: only what this app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Exponential ease in and out: slow start, fast middle, slow end. */
    public static final EasingFunction EaseInOutExpo = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            if (input <= 0f) {
                return 0f;
            }
            if (input >= 1f) {
                return 1f;
            }
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * (float) Math.pow(2, 10 * (t - 1));
            }
            return 0.5f * (2f - (float) Math.pow(2, -10 * (t - 1)));
        }
    };
}
