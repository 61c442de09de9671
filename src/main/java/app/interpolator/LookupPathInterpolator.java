/*
 * Approximates a path interpolator by walking the Path once in the constructor and storing x and y
 * at evenly spaced points along its length. getInterpolation then binary-searches x and blends y
 * linearly, which relies on x never decreasing along the path.
 */
package app.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

class LookupPathInterpolator implements Interpolator {
    private final float[] xValues;
    private final float[] yValues;

    LookupPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createCubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    LookupPathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // One sample per 0.002 of path length, plus one. A straight diagonal from (0,0) to (1,1)
        // has a length of about 1.414, which gives 708 samples.
        int sampleCount = (int) (pathLength / 0.002f) + 1;
        xValues = new float[sampleCount];
        yValues = new float[sampleCount];
        float[] position = new float[2];
        for (int i = 0; i < sampleCount; i++) {
            pathMeasure.getPosTan((pathLength * i) / (sampleCount - 1), position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    private static Path createCubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        int low = 0;
        int high = xValues.length - 1;
        // The loop ends with low and high adjacent and input lying between their x values.
        while (high - low > 1) {
            int mid = (low + high) / 2;
            if (input < xValues[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        float lowX = xValues[low];
        float span = xValues[high] - lowX;
        // Two equal x values would make the blend divide by zero, so the lower sample's y is
        // returned directly.
        if (span == 0.0f) {
            return yValues[low];
        }
        float blend = (input - lowX) / span;
        float lowY = yValues[low];
        return lowY + (blend * (yValues[high] - lowY));
    }
}
