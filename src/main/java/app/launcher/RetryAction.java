package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * A retry: the screen's current state (eventBus), its scope, and the error it showed.
 */
public final class RetryAction {
    public final Object eventBus;
    public final CoroutineScope scope;
    public Object shownError;

    public RetryAction(Object eventBus, CoroutineScope scope) {
        this.eventBus = eventBus;
        this.scope = scope;
    }
}
