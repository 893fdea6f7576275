package app.launcher;

/**
 * Size arithmetic of the launcher's grids.
 */
public final class Backoff {

    /** The width in pixels of an item spanning the layout's columns of cells cellSize pixels wide. */
    public static float putIntPair(int cellSize, LayoutScope layout) {
        return (float) cellSize * layout.columns;
    }
}
