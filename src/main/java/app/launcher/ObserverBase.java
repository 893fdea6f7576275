package app.launcher;

import java.util.Set;

/**
 * Observes changes of the keys it watches.
 */
public abstract class ObserverBase {
    public final Object key;

    public ObserverBase(Object key) {
        this.key = key;
    }

    /**
     * Gets the changed keys; comparing them with key is up to subclasses.
     */
    public abstract void notifyChanged(Set keys);
}
