package app.launcher;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe comparisons shared by the launcher's classes.
 */
public final class ValueUtils {

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, and one null is unequal to anything else.
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Same result as areEqual, as is same below.
     */
    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return areEqual(first, second);
    }

    public static int compareValues(Comparable first, Comparable second) {
        // A null sorts before any non-null value, and two nulls compare as equal.
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    /** The set bits of flags, lowest first, joined by '|', for example 1|2|1024; "0" when none is set. */
    public static String flagsToString(int flags) {
        if (flags == 0) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        // rest & (rest - 1) clears the lowest set bit, so 1027 gives 1, then 2, then 1024.
        for (int rest = flags; rest != 0; rest &= rest - 1) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            // Unsigned, so bit 31 prints as 2147483648 rather than a negative number.
            sb.append(Integer.toUnsignedString(Integer.lowestOneBit(rest)));
        }
        return sb.toString();
    }

    /** Runs the runnable on the view's thread, after what is already queued there. */
    public static boolean post(View view, Runnable runnable) {
        return view.post(runnable);
    }

    /**
     * Adds the text to the dialog as a message (bit 4 of mask: asTitle left at its default, false;
     * true adds it as a title); handler is what a click on it runs.
     */
    public static void runWithOptions(DialogBuilder dialog, CharSequence text, boolean asTitle, Object handler, int mask) {
        // A mask with the value 4 set overrides a passed asTitle with false.
        if ((mask & 4) != 0) {
            asTitle = false;
        }
        dialog.add(asTitle ? "title" : "message", text, null, 0, handler);
    }
}
