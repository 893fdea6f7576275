package app.launcher;

/**
 * Helpers for building strings.
 */
public final class StringBuilderUtils {

    /** Appends the value and the suffix and returns the built string. */
    public static String appendAndFinish(StringBuilder builder, int value, String suffix) {
        // Appends to the given builder, so the caller's builder keeps the added text too.
        return builder.append(value).append(suffix).toString();
    }
}
