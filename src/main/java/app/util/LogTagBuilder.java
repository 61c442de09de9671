/*
 * Prefixes a component name with a fixed tag; a null or empty name yields the bare prefix.
 */
package app.util;

import android.text.TextUtils;

public class LogTagBuilder {
    public static String buildTag(String component) {
        return TextUtils.isEmpty(component) ? "AI-Gourd" : "AI-Gourd-" + component;
    }
}
