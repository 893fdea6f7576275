package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A flow of signals read through its handle: collect hands the collector to its suspending step; a SuspendStateAlt carries the call across a suspension.
 */
public class SignalFlow {
    public final FlowHandle handle;
    /** The suspending call awaited: takes the collector and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public SignalFlow(FlowHandle handle, Function2 step) {
        this.handle = handle;
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object collect(Object collector, Continuation continuation) {
        SuspendStateAlt frame;
        // A set sign bit marks a frame resumed after a suspension.
        if (continuation instanceof SuspendStateAlt && (((SuspendStateAlt) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateAlt) continuation;
            // Subtracting MIN_VALUE clears only the sign bit: 0x80000001 becomes 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            // A new frame wraps the caller's continuation, which must be a ContinuationImpl or the
            // cast throws.
            frame = new SuspendStateAlt(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        // Rethrows a failure the step resumed the frame with.
        ResultKt.throwOnFailure(result);
        // Only label 0 calls the step; a resumed frame has label 1 and returns the result it was
        // resumed with.
        if (frame.label == 0) {
            frame.flow = handle;
            // The label is set before the call, so a resume never calls the step a second time.
            frame.label = 1;
            result = this.step.invoke(collector, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // Suspension is passed up; the resumed frame re-enters collect to finish.
                return result;
            }
        }
        return result;
    }
}
