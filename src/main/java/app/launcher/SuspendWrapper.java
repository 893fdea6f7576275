package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes the suspending handle call of its DeclineHandler, which reads its state from these
 * fields.
 */
public final class SuspendWrapper extends ContinuationImpl {

    public final DeclineHandler suspendable;
    public ScopeState scope;
    public Object result;
    public int labelBits;
    public DeclineHandler dispatcher;

    public SuspendWrapper(DeclineHandler declineHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.suspendable = declineHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so handle continues from the saved
        // label instead of starting over.
        this.labelBits = this.labelBits | Integer.MIN_VALUE;
        return this.suspendable.handle(0L, this);
    }
}
