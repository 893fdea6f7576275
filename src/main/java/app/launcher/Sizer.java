package app.launcher;

/**
 * A cell size, in pixels.
 */
public final class Sizer {
    public final int size;

    /**
     * size is not checked; zero or negative values are kept as given.
     */
    public Sizer(int size) {
        this.size = size;
    }
}
