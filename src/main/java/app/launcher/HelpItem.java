package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * An item of a help screen; its work runs in the screen's scope.
 */
public final class HelpItem {
    /**
     * Work started here is cancelled along with the screen's scope.
     */
    public final CoroutineScope scope;

    public HelpItem(CoroutineScope scope) {
        this.scope = scope;
    }
}
