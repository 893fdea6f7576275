package app.launcher;

/**
 * Holds a measured width, in dp.
 */
public final class Holder {
    /**
     * In dp, not pixels; multiply by the display density to get pixels.
     */
    public int width;
}
