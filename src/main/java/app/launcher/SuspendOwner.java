package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Runs its suspending step once and returns what it gives; a ResumableFrame carries the call across a suspension.
 */
public class SuspendOwner {
    /** The suspending call awaited: takes this owner and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public SuspendOwner(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object resume(Continuation continuation) {
        ResumableFrame frame;
        // A set sign bit marks a ResumableFrame being resumed. Any other continuation gets a fresh
        // frame wrapping it.
        if (continuation instanceof ResumableFrame && (((ResumableFrame) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumableFrame) continuation;
            // Clears the sign bit: a label of 0x80000001 becomes 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableFrame(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        // A failure carried by the resumed frame is rethrown before the step can run again.
        ResultKt.throwOnFailure(result);
        // Only label 0 runs the step. A resumed frame at label 1 returns the result it carries.
        if (frame.label == 0) {
            frame.parent = this;
            frame.label = 1;
            result = this.step.invoke(this, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return result;
    }
}
