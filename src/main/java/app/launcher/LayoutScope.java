package app.launcher;

/**
 * Where an item sits in a grid: its cell size and the number of columns it spans.
 */
public final class LayoutScope extends MeasureSpec {
    public final int columns;

    /**
     * size goes to MeasureSpec; columns is stored as given, with no check for zero or a negative
     * count.
     */
    public LayoutScope(int size, int columns) {
        super(size);
        this.columns = columns;
    }
}
