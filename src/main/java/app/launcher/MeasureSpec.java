package app.launcher;

/**
 * The size of one cell of a grid, in pixels.
 */
public class MeasureSpec {
    /**
     * A single pixel value for the cell, fixed once the spec is made.
     */
    public final int size;

    public MeasureSpec(int size) {
        this.size = size;
    }
}
