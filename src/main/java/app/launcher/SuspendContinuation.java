package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public CoroutineOwner savedOwner;
    public int label;
    public final CoroutineOwner owner;

    public SuspendContinuation(CoroutineOwner coroutineOwner, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = coroutineOwner;
    }

    // Stores the resumed result, marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks that this continuation is being resumed, so the suspending
        // call can tell a resume apart from a first entry.
        this.label |= Integer.MIN_VALUE;
        // The suspending function is entered again with this continuation, and it continues from
        // the state saved in these fields.
        return this.owner.execute(null, this, null);
    }
}
