package app.launcher;

/**
 * Work posted for a target; kind 16 runs a {@link DelayedTask} if it is still scheduled, clearing
 * its time first.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final TaskHost host;
    public final boolean flag;

    public DispatchRunnable(int kind, Object target, TaskHost host, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.host = host;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Only kind 16 acts; every other kind does nothing; host and flag are not read.
        if (kind == 16) {
            DelayedTask task = (DelayedTask) target;
            // The time is cleared before execute(), so a reschedule made during execute() is kept.
            // A task whose time was cleared before this runs is skipped.
            boolean scheduled = task.scheduledAt != 0L;
            task.scheduledAt = 0L;
            if (scheduled) {
                task.execute();
            }
        }
    }
}
