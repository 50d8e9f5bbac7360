/*
 * Resolves a theme attribute to its text.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Utils {

    private Utils() {
    }

    /**
     * The text the current theme gives the attribute.
     */
    public static CharSequence resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute that points to a string resource yields
        // that string's text.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.coerceToString();
    }
}
