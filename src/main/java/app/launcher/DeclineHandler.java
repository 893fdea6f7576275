package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Handles a decline at the given time with its suspending step; a SuspendWrapper carries the call across a suspension.
 */
public class DeclineHandler {
    /** The suspending call awaited: takes the time in milliseconds and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public DeclineHandler(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object handle(long timeMillis, Continuation continuation) {
        // A SuspendWrapper whose label has the sign bit set is this same call being resumed.
        SuspendWrapper frame;
        if (continuation instanceof SuspendWrapper
                && (((SuspendWrapper) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendWrapper) continuation;
            // Clearing the sign bit restores the real label before it is read.
            frame.label -= Integer.MIN_VALUE;
        } else {
            // Any other continuation is wrapped for a fresh entry. It must be a ContinuationImpl,
            // or this cast throws.
            frame = new SuspendWrapper(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        // A failure delivered on resumption is rethrown here, before the step can run again.
        ResultKt.throwOnFailure(result);
        // Label 0 is the first entry. The label moves to 1 before the step is invoked, so a
        // resumption returns the stored result instead of calling the step twice.
        if (frame.label == 0) {
            frame.dispatcher = this;
            frame.label = 1;
            result = this.step.invoke(timeMillis, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return result;
    }
}
