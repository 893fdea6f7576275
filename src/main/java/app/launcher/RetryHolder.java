package app.launcher;

/**
 * Holds the retry waiting to be run.
 */
public final class RetryHolder {
    /**
     * Untyped and final, so the retry is fixed at construction.
     */
    public final Object retry;

    public RetryHolder(Object retry) {
        this.retry = retry;
    }
}
