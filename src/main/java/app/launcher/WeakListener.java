/*
 * Observer that forwards change notifications to a weakly held listener, and removes itself from
 * the registry the first time it finds that listener has been collected.
 */
package app.launcher;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakListener extends ObserverBase {

    public final ListenerRegistry registry;
    public final WeakReference listenerRef;

    public WeakListener(ListenerRegistry registry, ListenerEntry listener) {
        // The key is taken from the listener here, while the listener is still strongly reachable.
        super(listener.key);
        this.registry = registry;
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public final void notifyChanged(Set keys) {
        // get is called once and kept in a local variable, so the listener cannot be collected
        // between the null check and the call.
        ObserverBase listener = (ObserverBase) this.listenerRef.get();
        if (listener == null) {
            // Removal happens only at the first notification after collection; until then the
            // wrapper stays registered.
            this.registry.remove(this);
        } else {
            listener.notifyChanged(keys);
        }
    }
}
