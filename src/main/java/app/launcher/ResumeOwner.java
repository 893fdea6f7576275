package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Hands a value to its suspending step and returns what it gives; an OuterContinuation carries the call across a suspension, holding the value weakly.
 */
public class ResumeOwner {
    /** The suspending call awaited: takes the value and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public ResumeOwner(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public Object resume(Object value, Continuation continuation) {
        OuterContinuation frame;
        // A set sign bit marks a frame being resumed. Subtracting it restores the label the frame
        // suspended at.
        if (continuation instanceof OuterContinuation && (((OuterContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (OuterContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            // Any other continuation becomes the parent of a new frame, which starts at label 0.
            frame = new OuterContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        // A resume carrying a failure throws here instead of returning it.
        ResultKt.throwOnFailure(result);
        if (frame.label == 0) {
            frame.parent = this;
            // Held weakly so the suspended frame does not keep the value alive.
            frame.owner = new java.lang.ref.WeakReference(value);
            // Set before the call, so a later resume skips the step and returns the result.
            frame.label = 1;
            result = this.step.invoke(value, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return result;
    }
}
