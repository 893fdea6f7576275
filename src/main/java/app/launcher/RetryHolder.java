package app.launcher;

/**
 * Holds the retry waiting to be run.
 */
public final class RetryHolder {
    public final Object pendingPlan;

    public RetryHolder(Object pendingPlan) {
        this.pendingPlan = pendingPlan;
    }
}
