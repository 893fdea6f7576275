package app.launcher;

/**
 * Told of an entry's update, or of the error that stopped it.
 */
public interface Listener {
    void onUpdate(Entry entry);

    void onError(Throwable error);
}
