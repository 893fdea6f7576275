/*
 * Runnable that delivers a stored result through the owner's event collector. When run, it stamps
 * an event time from the newest queued period, or from null when the queue is empty. It then
 * dispatches event 1006 with a bandwidth callback that carries the result code, timestamp and
 * deadline. All fields are final, so the task can be posted now and run later unchanged.
 */
package app.launcher;

import com.google.common.collect.Iterables;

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
        EventCollector collector = owner.collector;
        PeriodTracker periodTracker = collector.periodTracker;

        // The newest queued period, or none when the queue is empty
        TimedEvent eventTime = collector.createEventTime(periodTracker.periodQueue.isEmpty()
                ? null : Iterables.getLast(periodTracker.periodQueue));

        // The same eventTime object goes to dispatchEvent and into the callback, so both refer to
        // one stamp.
        collector.dispatchEvent(eventTime, 1006,
                new BandwidthEventCallback(eventTime, resultCode, timestamp, deadline));
    }
}
