package app.launcher;

/**
 * Ends a view's visibility change: run applies it, markFinished cancels it, reset starts it again.
 */
public interface ViewDismisser extends Runnable {
    /**
     * A dismisser is a Runnable, so it can be posted to a view or handler as it is.
     */
    void markFinished();

    void reset();
}
