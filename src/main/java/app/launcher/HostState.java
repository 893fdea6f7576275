package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * A host's scope and the action run in it on click.
 */
public final class HostState {
    public final CoroutineScope scope;
    /**
     * A plain Runnable: HostAction runs it to the end without suspending.
     */
    public final Runnable action;

    public HostState(CoroutineScope scope, Runnable action) {
        this.scope = scope;
        this.action = action;
    }
}
