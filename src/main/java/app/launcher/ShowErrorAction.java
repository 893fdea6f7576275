/*
 * Coroutine body that, when run, copies retry.state into retry.shownError; invoke builds a fresh
 * instance bound to the given continuation and runs it at once, never suspending.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that shows the retry's current state as its error.
 */
public final class ShowErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetryAction retry;

    public ShowErrorAction(RetryAction retry, Continuation continuation) {
        super(2, continuation);
        this.retry = retry;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ShowErrorAction(retry, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ShowErrorAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resumption rethrows here, before shownError is touched.
        ResultKt.throwOnFailure(result);
        retry.shownError = retry.state;
        return Unit.INSTANCE;
    }
}
