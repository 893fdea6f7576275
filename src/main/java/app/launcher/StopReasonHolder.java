package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds why a worker was stopped; -256 while it has not been stopped.
 */
public class StopReasonHolder {
    /**
     * -256 marks a worker not yet stopped; being atomic, threads can read and set it without a
     * lock.
     */
    public final AtomicInteger stopReason = new AtomicInteger(-256);
}
