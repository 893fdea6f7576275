/*
 * Coroutine body that runs the host's Runnable action once per invocation and completes with Unit.
 * create builds a fresh body with the same host for each launch.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs the host's action.
 */
public final class HostAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HostState host;

    public HostAction(HostState host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new HostAction(host, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((HostAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // An exception thrown by the action propagates out of invokeSuspend and fails the
        // coroutine.
        host.action.run();
        return Unit.INSTANCE;
    }
}
