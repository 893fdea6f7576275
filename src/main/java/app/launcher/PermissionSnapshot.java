/*
 * Builds a space-separated scope string from a fixed set at construction, and on demand appends
 * the store's current scopes whenever the store has any.
 */
package app.launcher;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class PermissionSnapshot {

    public final String scopeList;
    public final ScopeStore store;

    public PermissionSnapshot(Set expected, ScopeStore store) {
        // The string is formatted once here and reused by describe, which never rebuilds it.
        this.scopeList = format(expected);
        this.store = store;
    }

    /** Joins the entries as name/value pairs separated by spaces. */
    public static String format(Set expected) {
        StringBuilder sb = new StringBuilder();
        Iterator<ScopeEntry> iterator = expected.iterator();
        while (iterator.hasNext()) {
            ScopeEntry entry = iterator.next();
            sb.append(entry.name);
            sb.append('/');
            sb.append(entry.value);
            // A separator goes only between entries, so two entries give "a/1 b/2" with no
            // trailing space, and an empty set gives an empty string.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set set;
        // Emptiness is checked on an unmodifiable view taken while holding the scopes lock.
        synchronized (this.store.scopes) {
            set = Collections.unmodifiableSet(this.store.scopes);
        }
        if (set.isEmpty()) {
            return this.scopeList;
        }
        // getCurrent is read in a separate call after the emptiness check.
        return this.scopeList + " " + format(this.store.getCurrent());
    }
}
