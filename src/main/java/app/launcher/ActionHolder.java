package app.launcher;

/**
 * Holds an action run on click.
 */
public interface ActionHolder {
    /**
     * Runs the held action; it is given no view or event.
     */
    void run();
}
