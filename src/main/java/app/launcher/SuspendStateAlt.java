/*
 * Holds the result, label and a FlowHandle for a suspended collect call on SignalFlow. On resume
 * it stores the value, sets the high bit of label and re-enters owner.collect with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state used when resuming a call on {@link SignalFlow}.
 */
public final class SuspendStateAlt extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowHandle flow;
    public final SignalFlow owner;

    public SuspendStateAlt(SignalFlow owner,
            ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
