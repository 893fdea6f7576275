package app.launcher;

/**
 * An item's measurements: its layout in the grid.
 */
public final class Metrics {
    /**
     * Fixed when the measurements are made.
     */
    public final LayoutScope layout;

    public Metrics(LayoutScope layout) {
        this.layout = layout;
    }
}
