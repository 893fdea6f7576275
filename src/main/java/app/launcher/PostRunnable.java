package app.launcher;

/**
 * A callback call posted to run later; kind 24 tells the callback its presenter may go on.
 */
public final class PostRunnable implements Runnable {
    public final Callback callback;
    public final int kind;
    public final Object owner;

    public PostRunnable(Callback callback, int kind, Object owner) {
        this.callback = callback;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                // For kind 24 owner must be a Presenter.
                callback.onGranted((Presenter) owner);
                return;
            default:
                // An unknown kind fails when run, not when posted.
                throw new IllegalStateException("No posted call of kind " + kind);
        }
    }
}
