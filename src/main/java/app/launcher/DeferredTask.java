/*
 * Runs deferred work chosen by kind; only kind 18 is handled.
 */
package app.launcher;

/**
 * Work run later; kind 18 runs the runnable it holds.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object task;

    public DeferredTask(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((Runnable) task).run();
                return;
            default:
                // Unknown kinds fail only when run, not when the task is built.
                throw new IllegalStateException("No deferred task of kind " + kind);
        }
    }
}
