package app.launcher;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values of the current theme.
 */
public class ThemeUtils {

    /**
     * The colour a theme attribute resolves to; the value holder is made when none is given (bit 2 of
     * mask), references are always resolved. An attribute the theme lacks gives 0 (transparent).
     */
    public static int resolveColor(Context context, int attr, TypedValue value, int mask) {
        if ((mask & 2) != 0 || value == null) {
            // Bit 2 ignores a given holder. Any holder used is overwritten by resolveAttribute.
            value = new TypedValue();
        }
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // A colour given by resource id is loaded from resources; an inline colour is taken from
        // data as is.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
