/*
 * Wraps a Context in a ContextThemeWrapper carrying the materialThemeOverlay style, then reapplies
 * the view's own theme attribute on top so that theme wins over the overlay. Both attribute reads
 * return 0 when nothing is set.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {

    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    private static final int[] materialOverlayAttrs = {R.attr.materialThemeOverlay};

    private static int readThemeId(Context context, AttributeSet set) {
        final TypedArray a = context.obtainStyledAttributes(set, themeAttrs);
        final int themeId = a.getResourceId(0, 0);
        final int appThemeId = a.getResourceId(1, 0);
        a.recycle();
        // android:theme takes precedence; the app theme attribute is used only when android:theme
        // is unset.
        return themeId == 0 ? appThemeId : themeId;
    }

    private static int readOverlayResId(Context context, AttributeSet set, int defAttr, int defStyleRes) {
        final TypedArray a =
                context.obtainStyledAttributes(set, materialOverlayAttrs, defAttr, defStyleRes);
        final int overlayResId = a.getResourceId(0, 0);
        a.recycle();
        return overlayResId;
    }

    public static Context wrapContext(Context context, AttributeSet set, int defAttr, int defStyleRes) {
        int overlayResId = readOverlayResId(context, set, defAttr, defStyleRes);
        // Skips wrapping when the context already carries this same overlay, so repeated calls do
        // not stack identical wrappers.
        boolean existingOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        if (overlayResId != 0 && !existingOverlay) {
            Context wrapped = new ContextThemeWrapper(context, overlayResId);
            // the theme is read from the original context, not the wrapped one
            int themeId = readThemeId(context, set);
            if (themeId != 0) {
                // force is true, so the theme's values replace those the overlay set.
                wrapped.getTheme().applyStyle(themeId, true);
            }
            return wrapped;
        }
        return context;
    }
}
