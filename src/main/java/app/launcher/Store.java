package app.launcher;

/**
 * Holds the key whose update was last started.
 */
public final class Store {
    /**
     * null until an update has started.
     */
    public Key current;
}
