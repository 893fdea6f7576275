package app.launcher;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

/**
 * A registered entry: the scope its updates run in and the listeners told of its owner's changes.
 */
public final class Entry {
    /**
     * Stored as given, not copied: a caller still holding this list sees later changes.
     */
    public final CoroutineScope label;
    public final ArrayList listeners;

    public Entry(CoroutineScope label, ArrayList listeners) {
        this.label = label;
        this.listeners = listeners;
    }
}
