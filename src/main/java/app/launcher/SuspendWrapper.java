/*
 * Saves the state of a suspended DeclineHandler.handle call. On resume it stores the result, sets
 * the top bit of label and calls handle(0L, this) again. The scope and dispatcher fields are left
 * for handle to fill and read.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {

    public final DeclineHandler handler;
    public ScopeState scope;
    public Object result;
    public int label;
    public DeclineHandler dispatcher;

    public SuspendWrapper(DeclineHandler declineHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.handler = declineHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.handler.handle(0L, this);
    }
}
