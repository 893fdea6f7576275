package app.launcher;

/**
 * A flag shared between the steps of one piece of work.
 */
public final class Flags {
    /**
     * Starts false; any step may set or clear it.
     */
    public boolean value;
}
