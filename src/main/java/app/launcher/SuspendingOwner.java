package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Executes its suspending step on the input; a ResumeContinuation carries the call across a suspension.
 */
public class SuspendingOwner {
    /** The suspending call awaited: takes the input and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public SuspendingOwner(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object execute(Object input, Continuation continuation) {
        // A set sign bit marks a ResumeContinuation being resumed; any other continuation is
        // wrapped in a new one.
        ResumeContinuation frame;
        if (continuation instanceof ResumeContinuation
                && (((ResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation) continuation;
            // Clears the sign bit, so 0x80000001 becomes label 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        // A failed resumption rethrows here, so the step is not invoked again.
        ResultKt.throwOnFailure(result);
        if (frame.label == 0) {
            // The input is kept on the frame so it survives a suspension of the step.
            frame.savedValue1 = input;
            frame.label = 1;
            result = this.step.invoke(input, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return result;
    }
}
