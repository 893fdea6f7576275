package app.launcher;

/**
 * Told that the presenter may go on: the permission it needs is there.
 */
public interface Callback {
    /**
     * Receives the presenter that may go on, not a result.
     */
    void onGranted(Presenter presenter);
}
