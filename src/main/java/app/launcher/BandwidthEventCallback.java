package app.launcher;

/**
 * Tells a listener of a bandwidth sample: the event, the result code and the two captured times.
 */
public final class BandwidthEventCallback {
    public final TimedEvent event;
    public final int code;
    public final long timestamp;
    public final long deadline;

    public BandwidthEventCallback(TimedEvent event, int code, long timestamp, long deadline) {
        this.event = event;
        this.code = code;
        this.timestamp = timestamp;
        this.deadline = deadline;
    }

    /**
     * Passes the four stored values unchanged, so one callback can be replayed to several
     * listeners.
     */
    public void invoke(Listener listener) {
        listener.onBandwidthSample(event, code, timestamp, deadline);
    }

    /** Receives bandwidth samples. */
    public interface Listener {
        /**
         * Called once per invoke, with the values the callback was built with.
         */
        void onBandwidthSample(TimedEvent event, int code, long timestamp, long deadline);
    }
}
