package app.launcher;

/**
 * A listener registered for changes of its key.
 */
public abstract class ListenerEntry extends ObserverBase {

    public ListenerEntry(Object key) {
        super(key);
    }
}
