package app.launcher;

import android.os.Handler;

import java.util.Objects;

/**
 * Posts {@link #task} to the main looper after a delay, with optional cancellation.
 *
 * <p>The time of the last {@link #schedule(long)} call is kept in {@link #scheduledAt}.
 */
public abstract class DelayedTask {
    /**
     * Zero means nothing is pending; cancel always writes it back to zero.
     */
    public volatile long scheduledAt;
    public static volatile LooperHandler mainHandler;

    public final TaskHost host;

    public final DispatchRunnable task;

    public DelayedTask(TaskHost host) {
        Objects.requireNonNull(host);
        this.host = host;

        this.task = new DispatchRunnable(
                16,
                this, host, false
        );
    }

    /**
     * Work implemented by subclasses.
     */
    public abstract void execute();

    /** Cancel any pending post and reset the timestamp. */
    public final void cancel() {
        scheduledAt = 0L;
        getHandler().removeCallbacks(task);
    }

    /**
     * Post {@link #task} to the main looper after {@code time} milliseconds.
     *
     * <p>Sequence:
     * <ol>
     *   <li>cancel any pending post</li>
     *   <li>ignore negative delays</li>
     *   <li>record the current time</li>
     *   <li>post the task to the main looper, logging on failure</li>
     * </ol>
     */
    public final void schedule(long time) {
        // Cancelling first keeps at most one post of task queued, and a negative delay still
        // clears the old one.
        cancel();
        if (time < 0L) {
            return;
        }

        // Reads the clock only to fail fast if it is null; the timestamp itself comes from
        // System.currentTimeMillis.
        host.getClock().getClass();
        scheduledAt = System.currentTimeMillis();

        // postDelayed returns false when the looper is quitting, so the task will never run.
        if (getHandler().postDelayed(task, time)) {
            return;
        }
        // Failed path: log via host logger
        host.getLogger()
            .errorLog
            .log("Failed to schedule delayed post. time", time);
    }

    /**
     * Lazily initialize and return the shared main-looper handler used to schedule delayed tasks.
     */
    public final Handler getHandler() {
        // Double-checked locking: mainHandler is volatile, so a published handler is seen fully
        // built.
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                // Built once from whichever host arrives first; every DelayedTask shares it on the
                // main looper.
                mainHandler = new LooperHandler(
                        host.getContext().getMainLooper(),
                        2
                );
            }
            return mainHandler;
        }
    }
}
