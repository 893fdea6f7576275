package app.launcher;

/**
 * Retry delays.
 */
public final class Backoff {

    /** The next delay, never above maxDelay. */
    public static long nextDelay(long delay, long maxDelay) {
        return Math.min(delay, maxDelay);
    }
}
