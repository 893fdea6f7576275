package app.launcher;

import android.os.SystemClock;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects playback events: each is stamped with the time and period, kept as the last of its
 * type and sent to every listener.
 */
public class EventCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final Map<Integer, TimedEvent> lastEvents = new HashMap<>();
    /**
     * Copy-on-write, so a listener added or removed during a dispatch does not disturb the loop.
     */
    public final CopyOnWriteArrayList<BandwidthEventCallback.Listener> listeners = new CopyOnWriteArrayList<>();

    public TimedEvent createEventTime(MediaPeriodId period) {
        return new TimedEvent(SystemClock.elapsedRealtime(), period);
    }

    public void dispatchEvent(TimedEvent event, int eventType, BandwidthEventCallback callback) {
        // Stored before listeners run, so a listener already sees this event; only the latest
        // event of each type is kept.
        lastEvents.put(eventType, event);
        for (BandwidthEventCallback.Listener listener : listeners) {
            callback.invoke(listener);
        }
    }
}
