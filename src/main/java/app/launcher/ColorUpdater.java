/*
 * Coroutine body of two arguments that gives the target the host's colour once; it never suspends,
 * so it finishes on its first run.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that gives the target the host's current colour.
 */
public final class ColorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Host host;
    public final ColorTarget target;

    public ColorUpdater(Host host, ColorTarget target, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.target = target;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ColorUpdater(host, target, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call first builds a fresh copy bound to the given continuation and ignores the
        // scope.
        return ((ColorUpdater) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the colour is read.
        ResultKt.throwOnFailure(result);
        target.setColor(host.color);
        return Unit.INSTANCE;
    }
}
