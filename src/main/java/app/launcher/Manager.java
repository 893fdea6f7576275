package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs requests in its scope and keeps the last answer.
 */
public final class Manager {
    public final CoroutineScope scope;
    /**
     * Null until the first answer arrives; each later answer replaces it.
     */
    public Object current;

    public Manager(CoroutineScope scope) {
        this.scope = scope;
    }
}
