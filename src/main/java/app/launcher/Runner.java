package app.launcher;

/**
 * Something run on click.
 */
public interface Runner {
    /**
     * Takes and returns nothing, so any state comes from the implementation.
     */
    void run();
}
