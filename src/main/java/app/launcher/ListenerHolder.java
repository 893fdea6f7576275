package app.launcher;

/**
 * Holds the event collector results are delivered to.
 */
public class ListenerHolder {
    public final EventCollector collector;

    public ListenerHolder(EventCollector collector) {
        this.collector = collector;
    }
}
