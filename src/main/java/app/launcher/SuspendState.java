/*
 * Holds the result and label of a suspended collect call on FlowStage. On resume it stores the
 * value, sets the high bit of label and re-enters owner.collect with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state used when resuming a call on {@link FlowStage}.
 */
public final class SuspendState extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowStage flow;
    public final FlowStage owner;

    public SuspendState(FlowStage owner,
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
