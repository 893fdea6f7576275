/*
 * Coroutine body for a manager request. create copies it for a new completion and invoke runs the
 * copy at once. invokeSuspend fetches the request's answer from the source and stores it as the
 * manager's current answer, without suspending.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that asks the source for the request's answer and gives it to the manager.
 */
public final class ManagerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Manager manager;
    public final Source source;
    public final Request request;

    public ManagerJob(Manager manager, Source source, Request request, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.source = source;
        this.request = request;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ManagerJob(manager, source, request, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope passed as the value is unused; the result is what invokeSuspend returns,
        // always Unit.
        return ((ManagerJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the resumed result holds a failure, so no fetch runs then.
        ResultKt.throwOnFailure(result);
        // Each run fetches anew and replaces current, so the last run to finish decides what the
        // manager keeps.
        manager.current = source.fetch(request);
        return Unit.INSTANCE;
    }
}
