package app.launcher;

/**
 * Something to run when an action fires.
 */
public interface ActionCallback {
    /**
     * Takes nothing and returns nothing; ButtonAction runs it in place of its case.
     */
    void run();
}
