package app.launcher;

/**
 * Retry delays, and size arithmetic of the launcher's grids.
 */
public final class Backoff {

    /** The next delay, never above maxDelay. */
    public static long nextDelay(long delay, long maxDelay) {
        // This only caps the delay and never grows it: 5000 with a cap of 3000 gives 3000.
        return Math.min(delay, maxDelay);
    }

    /** The width in pixels of an item spanning the layout's columns of cells cellSize pixels wide. */
    public static float putIntPair(int cellSize, LayoutScope layout) {
        // 48-pixel cells over 4 columns give 192.
        return (float) cellSize * layout.columns;
    }
}
