package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * A confirmation: the answer given, the scope its action runs in, and (as a host) the callback the
 * clicked view is attached to.
 */
public final class ConfirmState extends LauncherHost {
    /**
     * Stays NONE until an answer is given.
     */
    public Mode mode = Mode.NONE;
    public final CoroutineScope scope;

    public ConfirmState(CoroutineScope scope, Callback callback) {
        this.scope = scope;
        // The callback field comes from LauncherHost.
        this.callback = callback;
    }
}
