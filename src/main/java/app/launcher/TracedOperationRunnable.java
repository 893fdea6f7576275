package app.launcher;

import android.os.Trace;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.Tracer;
import androidx.work.impl.utils.futures.SettableFuture;

import kotlin.jvm.functions.Function0;

public final class TracedOperationRunnable implements Runnable {
    public final Tracer tracer;
    public final String traceName;
    public final Function0 task;
    public final MutableLiveData liveData;
    public final SettableFuture listener;

    public TracedOperationRunnable(Tracer receiver, String cause,
                                 Function0 value, MutableLiveData destinationString,
                                 SettableFuture threadNameFormat) {
        this.tracer = receiver;
        this.traceName = cause;
        this.task = value;
        this.liveData = destinationString;
        this.listener = threadNameFormat;
    }

    /** Runs the task inside an optional trace section and reports success or failure. */
    @Override
    public final void run() {
        final Tracer tracer = this.tracer;
        final String cause = this.traceName;
        final Function0 value = this.task;
        final MutableLiveData destinationString = this.liveData;
        final SettableFuture threadNameFormat = this.listener;
        tracer.getClass();
        // Read once so begin and end stay paired even if tracing is toggled mid-run.
        final boolean tracingEnabled = TraceHelper.isTracingEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceHelper.truncatedSectionName(cause));
            }
            try {
                value.invoke();
                // Live data and the completer get the same SUCCESS value so observers and waiters
                // agree.
                Operation.State value2 = Operation.SUCCESS;
                destinationString.postValue(value2);
                threadNameFormat.set(value2);
            } catch (Throwable th) {
                destinationString.postValue(new Operation.State.FAILURE(th));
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
