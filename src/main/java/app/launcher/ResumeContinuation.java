/*
 * Holds the paused state of the owner's execute call so the call can be resumed later; execute
 * reads label and the saved fields, and invokeSuspend passes the resume result back into execute.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object savedValue1;
    public Object result;
    public Object savedValue2;
    public Object savedValue3;
    public Object savedValue4;
    public Object savedValue5;
    public Object savedValue6;
    public Object savedValue7;
    public final SuspendingOwner owner;

    public ResumeContinuation(SuspendingOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the result, flags the state as resumed and re-enters the owner's suspending call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits of label, so state 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Passes this object so execute continues with the stored label and saved fields.
        return this.owner.execute(null, this);
    }
}
