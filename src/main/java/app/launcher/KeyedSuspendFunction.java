package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A suspending function run under a key; a KeyedSuspendFrame carries the call and its arguments across a suspension.
 */
public class KeyedSuspendFunction {
    /** The suspending call awaited: takes the key and a continuation. */
    public final Function2<Object, Continuation<Object>, Object> step;

    public KeyedSuspendFunction(Function2 step) {
        this.step = step;
    }

    /** Enters afresh, or with a frame whose label has the sign bit set finishes the call from that frame; returns the step's result or COROUTINE_SUSPENDED. */
    public static Object runKeyed(KeyedSuspendFunction function, String key, FrameState state, FrameOwner owner,
            ScopeInfo scope, FieldHolder holder, Continuation continuation) {
        KeyedSuspendFrame frame;
        // A frame whose label has the sign bit set is this call being resumed; its stored state is
        // used again.
        if (continuation instanceof KeyedSuspendFrame && (((KeyedSuspendFrame) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (KeyedSuspendFrame) continuation;
            // Subtracting MIN_VALUE clears the sign bit, so a label of 0x80000001 becomes 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            // The continuation has to be a ContinuationImpl, or the cast throws
            // ClassCastException.
            frame = new KeyedSuspendFrame(function, (ContinuationImpl) continuation);
        }
        Object result = frame.value;
        // On a resume, value holds the step's outcome, and a failure is rethrown here.
        ResultKt.throwOnFailure(result);
        if (frame.label == 0) {
            // The arguments are stored in the frame before the call so they survive a suspension.
            frame.parent = function;
            frame.key = key;
            frame.state = state;
            frame.owner = owner;
            frame.scope = scope;
            frame.result = holder;
            // label is set to 1 before the call, so a resume skips the step and returns its
            // result.
            frame.label = 1;
            result = function.step.invoke(key, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // Any label other than 0 returns the frame's stored value as it is.
        return result;
    }
}
