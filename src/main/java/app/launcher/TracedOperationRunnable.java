/*
 * Runs a task inside a trace section when tracing is enabled. It reports the outcome both ways: it
 * posts SUCCESS, or a FAILURE carrying the throwable, to the LiveData, and completes the future to
 * match.
 */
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
    public final SettableFuture future;

    public TracedOperationRunnable(Tracer tracer, String traceName,
                                 Function0 task, MutableLiveData liveData,
                                 SettableFuture future) {
        this.tracer = tracer;
        this.traceName = traceName;
        this.task = task;
        this.liveData = liveData;
        this.future = future;
    }

    /** Runs the task inside an optional trace section and reports success or failure. */
    @Override
    public final void run() {
        final Tracer tracer = this.tracer;
        tracer.getClass();
        // Read once, so the endSection in finally is called only when beginSection was.
        final boolean tracingEnabled = TraceHelper.isTracingEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceHelper.truncatedSectionName(traceName));
            }
            try {
                task.invoke();
                Operation.State success = Operation.SUCCESS;
                liveData.postValue(success);
                future.set(success);
            } catch (Throwable th) {
                liveData.postValue(new Operation.State.FAILURE(th));
                future.setException(th);
            }
        } finally {
            // Runs even if reporting the result throws, keeping the trace sections balanced.
            if (tracingEnabled) {
                Trace.endSection();
            }
        }
    }
}
