package app.launcher;

import android.content.Context;
import android.util.TypedValue;

import java.io.Closeable;

/**
 * Resource look-ups shared by the launcher's screens and dialogs.
 */
public final class ResourceUtils {

    /** Closes, ignoring any failure to close; a null resource is skipped. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // A null closeable returns above, so close is only called on a real object.
        try {
            closeable.close();
        } catch (RuntimeException e) {
            // Runtime exceptions are rethrown; only checked failures from close are swallowed.
            throw e;
        } catch (Exception ignored) {
        }
    }

    /**
     * The colour a theme attribute of the context's theme names; bit 2 of the mask means no
     * TypedValue was given.
     */
    public static int resolveColor(Context context, int attr, TypedValue value, int mask) {
        // Bit 2 or a null value both get a fresh TypedValue. Otherwise the caller's value is
        // overwritten with the result.
        if ((mask & 2) != 0 || value == null) {
            value = new TypedValue();
        }
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Attribute not set in the theme: " + attr);
        }
        // A non-zero resourceId points to a colour resource, which is loaded. Otherwise data holds
        // the colour inline, e.g. 0xFF000000 for opaque black.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /**
     * Joins two parts with the separator format (e.g. "%1$s %2$s"); each part is its string
     * resource, or the given text when the resource is 0. Mask bits 2, 4, 8 and 16 put the
     * defaults (0, 0, null, null) in place of the four parts.
     */
    public static String joinText(Context context, int separatorRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int mask) {
        // Example: mask 6 sets bits 2 and 4, dropping both resources, so the given texts are used.
        if ((mask & 2) != 0) {
            firstRes = 0;
        }
        if ((mask & 4) != 0) {
            secondRes = 0;
        }
        if ((mask & 8) != 0) {
            first = null;
        }
        if ((mask & 16) != 0) {
            second = null;
        }
        // A non-zero resource wins over the given text.
        CharSequence a = firstRes != 0 ? context.getText(firstRes) : first;
        CharSequence b = secondRes != 0 ? context.getText(secondRes) : second;
        // A null part is formatted by %s as the text "null".
        return context.getString(separatorRes, a, b);
    }
}
