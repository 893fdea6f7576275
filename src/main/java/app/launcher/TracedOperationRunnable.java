package app.launcher;

import android.os.Trace;

public final class TracedOperationRunnable implements Runnable {
    public final TraceProvider tracer;
    public final String traceName;
    public final OperationBlock task;
    public final OperationLiveData liveData;
    public final ResultCompleter listener;

    public TracedOperationRunnable(TraceProvider receiver, String cause,
                                 OperationBlock value, OperationLiveData destinationString,
                                 ResultCompleter threadNameFormat) {
        this.tracer = receiver;
        this.traceName = cause;
        this.task = value;
        this.liveData = destinationString;
        this.listener = threadNameFormat;
    }

    /** Runs the task inside an optional trace section and reports success or failure. */
    @Override
    public final void run() {
        final TraceProvider tracer = this.tracer;
        final String cause = this.traceName;
        final OperationBlock value = this.task;
        final OperationLiveData destinationString = this.liveData;
        final ResultCompleter threadNameFormat = this.listener;
        tracer.getClass();
        // Read once so begin and end stay paired even if tracing is toggled mid-run.
        final boolean tracingEnabled = TraceHelper.isTracingEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceHelper.truncatedSectionName(cause));
            }
            try {
                value.execute();
                // Live data and the completer get the same SUCCESS value so observers and waiters
                // agree.
                OperationState value2 = OperationStates.SUCCESS;
                destinationString.postValue(value2);
                threadNameFormat.set(value2);
            } catch (Throwable th) {
                destinationString.postValue(new OperationFailure(th));
                threadNameFormat.setException(th);
            }
        } finally {
            // The section always ends in finally, so a throw from postValue or set still leaves
            // the trace balanced.
            if (tracingEnabled) {
                Trace.endSection();
            }
        }
    }
}
