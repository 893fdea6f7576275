package app.launcher;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

/**
 * Captures result values at construction so the event sent on run carries them unchanged.
 */
public final class DeliverResultTask implements Runnable {

    public final ListenerHolder owner;
    public final int    resultCode;
    public final long   timestamp;
    public final long   deadline;

    public DeliverResultTask(ListenerHolder owner, int resultCode, long timestamp, long deadline) {
        this.owner = owner;
        this.resultCode = resultCode;
        this.timestamp = timestamp;
        this.deadline = deadline;
    }

    @Override
    public final void run() {
        EventCollector job = owner.listener;
        PeriodTracker request = job.periodTracker;

        // The newest queued period, or none when the queue is empty
        TimedEvent result = job.createEventTime(((ImmutableList) request.periodQueue).isEmpty() ? null : (MediaPeriodId) Iterables.getLast((ImmutableList) request.periodQueue));

        final long   timestamp = this.timestamp;
        final long   deadline = this.deadline;
        final int    code = this.resultCode;

        // Event type 1006 is dispatched with a callback holding the same event and captured
        // values.
        job.dispatchEvent(result, 1006, new BandwidthEventCallback(result, code, timestamp, deadline));
    }
}
