package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A source whose collect runs its suspending step on itself; a FlowContinuation carries the call across a suspension.
 */
public class FlowSource {
    /** The suspending call awaited: takes this source and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public FlowSource(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object collect(Continuation continuation) {
        FlowContinuation frame;
        if (continuation instanceof FlowContinuation
                && (((FlowContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowContinuation) continuation;
            // Clears the sign bit and keeps the real label: MIN_VALUE + 1 becomes 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = frame.input;
        // On resume this rethrows a failure the step ended with.
        ResultKt.throwOnFailure(result);
        if (frame.label == 0) {
            frame.receiver = this;
            // Label set before the call, so a resume lands past it and returns the result instead
            // of calling the step again.
            frame.label = 1;
            result = this.step.invoke(this, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return result;
    }
}
