package app.launcher;

/**
 * A task run for an activity; kind 1 is the default back handling, which finishes the activity.
 */
public final class ActivityTask implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityTask(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.finish();
        }
    }
}
