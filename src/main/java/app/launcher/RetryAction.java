package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * A retry: the screen's current state, its scope, and the error it showed.
 */
public final class RetryAction {
    public final Object state;
    public final CoroutineScope scope;
    /**
     * Mutable: set after construction to the error the screen showed.
     */
    public Object shownError;

    public RetryAction(Object state, CoroutineScope scope) {
        this.state = state;
        this.scope = scope;
    }
}
