package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Executes its suspending step on the input; a SuspendContinuation carries the call across a suspension.
 */
public class CoroutineOwner {
    /** The suspending call awaited: takes the input and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public CoroutineOwner(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object execute(Object input, Continuation continuation, Object extra) {
        SuspendContinuation frame;
        // The sign bit marks a frame being resumed; clearing it lets a later suspension set it
        // again.
        if (continuation instanceof SuspendContinuation
                && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        // A failed resume rethrows here, before the step is entered.
        ResultKt.throwOnFailure(result);
        // Label 0 means first entry; on resume, the stored result is returned instead of calling
        // the step again.
        if (frame.label == 0) {
            frame.savedOwner = this;
            // Set before the call, so a resume lands past it.
            frame.label = 1;
            result = this.step.invoke(input, frame);
            // The suspension passes up to the caller; the frame's result comes back later through
            // the resume branch.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return result;
    }
}
