/*
 * Completion callback that, depending on kind, forwards a finished job's outcome to one of five
 * targets: a future completer, a cancellation signal plus deferred, a lock-guarded release, an
 * error sink plus channel, or a stop-reason holder plus future. primary and secondary are cast
 * only in the branch that reads them, so the caller must pair them with the matching kind.
 */
package app.launcher;

import android.os.CancellationSignal;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkerStoppedException;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Single-argument completion callback; {@code kind} selects what is done with
 * {@code primary} and {@code secondary} when it is invoked.
 */
public final class WorkerCompletionHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public WorkerCompletionHandler(Object primary, int kind, Object secondary) {
        // Arity 1 for the Kotlin lambda base, since invoke takes the single completion argument.
        super(1);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            // Kind 0: null means normal completion and the job's result completes the future; a
            // CancellationException marks the completer cancelled; any other throwable fails it.
            case 0:
                {
                    Throwable e = (Throwable) o;
                    FutureCompleter completer = (FutureCompleter) primary;
                    if (e != null) {
                        if (e instanceof CancellationException) {
                            completer.cancelled = true;
                            CompleterFuture future = completer.future;
                            // Cancels the delegate with interruption; only if that succeeds are
                            // the completer's value, future and cancellation references dropped.
                            if (future != null && future.delegate.cancel(true)) {
                                completer.value = null;
                                completer.future = null;
                                completer.cancellation = null;
                            }
                        } else {
                            completer.setException(e);
                        }
                    } else {
                        completer.set(((ResultJob) secondary).getResult());
                    }
                    return Unit.INSTANCE;
                }
            // Kind 1 ignores the cause: it cancels the signal and completes the deferred with
            // null.
            case 1:
                {
                    Throwable e = (Throwable) o;
                    ((CancellationSignal) primary).cancel();
                    ((CompletableDeferred) secondary).complete(null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    IOException e = (IOException) o;
                    LockHolder lock = (LockHolder) primary;
                    Releasable call = (Releasable) secondary;
                    // Release runs while holding the lock object's monitor, so it cannot overlap
                    // other code synchronized on that object.
                    synchronized (lock) {
                        call.release();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Throwable e = (Throwable) o;
                    ((ErrorSink) primary).onError(e);
                    ChannelHolder holder = (ChannelHolder) secondary;
                    ((TaskChannel) holder.channel).close(e, false);
                    Unit handled;
                    Unit unit;
                    // Hand every remaining element to the undelivered-element handler
                    do {
                        Object element = ((TaskChannel) holder.channel).poll();
                        boolean closed = element instanceof ClosedMarker;
                        handled = null;
                        if (closed) {
                            element = null;
                        }
                        unit = Unit.INSTANCE;
                        if (element != null) {
                            ElementHandlers.DEFAULT.onUndelivered(element, e);
                            handled = unit;
                        }
                    } while (handled != null);
                    return unit;
                }
            // Any other kind: a WorkerStoppedException records its reason only if none is recorded
            // yet, because compareAndSet succeeds only from NOT_STOPPED; the future is then
            // cancelled without interruption.
            default:
                {
                    Throwable e = (Throwable) o;
                    if (e instanceof WorkerStoppedException) {
                        int reason = ((WorkerStoppedException) e).getReason();
                        ((StopReasonHolder) primary).stopReason
                                .compareAndSet(WorkInfo.STOP_REASON_NOT_STOPPED, reason);
                    }
                    ((Future) secondary).cancel(false);
                    return Unit.INSTANCE;
                }
        }
    }
}
