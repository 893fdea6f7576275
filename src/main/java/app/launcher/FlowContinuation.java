/*
 * Saves the state of a suspended FlowSource.collect call. On resume it records the incoming value,
 * marks the label and calls collect again with itself, so collect can carry on from the fields it
 * stored.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public Object value;
    public final FlowSource owner;
    public Object[] arguments;
    public Object input;
    public int label;
    public Object result;
    public int index;
    public Object receiver;

    public FlowContinuation(FlowSource flowSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Setting the top bit keeps the lower bits of label intact while flagging to collect that
        // this object is being resumed.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
