/*
 * Maps animation progress to an output by linear interpolation over a table of evenly spaced
 * samples that a subclass supplies, returning 0 or 1 for inputs at or outside the ends of that
 * range.
 */
package app.animation;

import android.view.animation.Interpolator;

abstract class SampledInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    protected SampledInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Clamping to length minus 2 keeps index+1 valid. With five samples, input 0.6 gives index
        // 2, and the result moves 40% of the way from sample 2 toward sample 3.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        return values[index] + (((input - (step * index)) / step) * (values[index + 1] - values[index]));
    }
}
