package app.launcher;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * When an event happened (elapsed realtime) and the media period it belongs to, null for none.
 */
public final class TimedEvent {
    /**
     * This is elapsed realtime in milliseconds, so wall-clock changes do not move it.
     */
    public final long realtimeMs;
    public final MediaPeriodId period;

    public TimedEvent(long realtimeMs, MediaPeriodId period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
