/*
 * Builds interpolators that bend animation progress along a cubic curve from (0,0) to (1,1), or
 * along a given Path. It uses the platform PathInterpolator on API 21 and above and the sampled
 * LookupPathInterpolator on older releases.
 */
package app.interpolator;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {
    public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }
        return new LookupPathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    public static Interpolator createPathInterpolator(Path path) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(path);
        }
        return new LookupPathInterpolator(path);
    }
}
