package app.launcher;

/**
 * Switches for how dialog sections show their text.
 */
public final class SectionFlags {
    /**
     * Usage and notification history text is shown in a monospaced font while set.
     */
    public static boolean monospaceEnabled;
}
