package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A stage of a flow: collect hands the collector to its suspending step; a SuspendState carries the call across a suspension.
 */
public class FlowStage {
    /** The suspending call awaited: takes the collector and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public FlowStage(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object collect(Object collector, Continuation continuation) {
        SuspendState frame;
        // Sign bit set means this frame is resuming; any other continuation gets a new frame that
        // wraps it.
        if (continuation instanceof SuspendState && (((SuspendState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendState) continuation;
            // Removes the sign bit: MIN_VALUE + 1 becomes label 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendState(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        // A resumed step that failed throws here.
        ResultKt.throwOnFailure(result);
        if (frame.label == 0) {
            frame.flow = this;
            // Label 1 before the call, so a resume returns the result rather than invoking the
            // step twice.
            frame.label = 1;
            // The collector, not this stage, is the step's first argument.
            result = this.step.invoke(collector, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return result;
    }
}
