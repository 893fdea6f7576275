/*
 * Suspension frame for KeyedSuspendFunction.runKeyed. On resumption invokeSuspend stores the
 * value, sets the top bit of label while keeping its lower bits, and re-enters runKeyed with this
 * frame, passing null for the other five arguments.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedSuspendFrame extends ContinuationImpl {
    public Object value;
    public int label;
    public KeyedSuspendFunction parent;
    public String key;
    public FrameState state;
    public FrameOwner owner;
    public ScopeInfo scope;
    public FieldHolder result;
    public final KeyedSuspendFunction function;

    public KeyedSuspendFrame(KeyedSuspendFunction function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return KeyedSuspendFunction.runKeyed(this.function, null, null, null, null, null, this);
    }
}
