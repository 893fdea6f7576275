package app.launcher;

/**
 * Receives the error a task ended with.
 */
public interface ErrorSink {
    /**
     * Takes any Throwable, Errors as well as Exceptions.
     */
    void onError(Throwable error);
}
