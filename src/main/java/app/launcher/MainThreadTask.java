package app.launcher;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Work posted to the main thread for an activity; kind 3 attaches a back-press dispatcher to the
 * activity's lifecycle.
 */
public final class MainThreadTask implements Runnable {
    public final BaseActivity activity;
    public final int kind;
    public final Object target;

    public MainThreadTask(BaseActivity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 3 does anything; any other kind runs as a no-op.
        if (kind == 3) {
            // Added from the main thread, where androidx Lifecycle requires observers to be added.
            activity.getLifecycle().addObserver(
                    new DispatcherObserver((OnBackPressedDispatcher) target, 0, activity));
        }
    }
}
