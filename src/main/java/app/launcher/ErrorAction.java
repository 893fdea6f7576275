/*
 * Coroutine body that passes the stored server connection exception to the updater listener's
 * onError and then completes with Unit. Each launch gets its own instance from create, which
 * copies in the same updater and exception.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import bitpit.launcher.util.exception.ServerConnectionException;

/**
 * Coroutine body that hands a server error to the updater's listener.
 */
public final class ErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Updater updater;
    public final ServerConnectionException exception;

    public ErrorAction(Updater updater, ServerConnectionException exception, Continuation continuation) {
        super(2, continuation);
        this.updater = updater;
        this.exception = exception;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ErrorAction(updater, exception, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ErrorAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this throws it here, and onError is never
        // reached.
        ResultKt.throwOnFailure(result);
        updater.listener.onError(exception);
        return Unit.INSTANCE;
    }
}
