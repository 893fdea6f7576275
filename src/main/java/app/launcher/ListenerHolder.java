package app.launcher;

/**
 * Holds the event collector results are delivered to.
 */
public class ListenerHolder {
    public final EventCollector listener;

    public ListenerHolder(EventCollector listener) {
        this.listener = listener;
    }
}
