package app.launcher;

/**
 * String building helpers.
 */
public final class Strings {

    /** prefix + first + middle + second, e.g. "at index 3 of 8". */
    public static String format(int first, int second, String prefix, String middle) {
        // No spaces are added, so prefix and middle must carry their own.
        return prefix + first + middle + second;
    }
}
