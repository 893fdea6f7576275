package app.launcher;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The scopes granted so far; readers and writers lock on the set itself.
 */
public class ScopeStore {
    public final HashSet<ScopeEntry> scopes = new HashSet<>();

    /** A copy of the granted scopes, taken under the set's lock. */
    public Set<ScopeEntry> getCurrent() {
        synchronized (scopes) {
            // Copied under the lock so callers iterate without holding it.
            return new LinkedHashSet<>(scopes);
        }
    }
}
