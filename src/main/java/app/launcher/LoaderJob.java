/*
 * Coroutine body for a loader. create makes a fresh copy bound to a completion, invoke starts that
 * copy, and invokeSuspend runs the load straight through without suspending, leaving the source's
 * value for the holder's context in the loader.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that loads the loader's value from the holder's context and keeps it.
 */
public final class LoaderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Loader loader;
    public final ContextHolder holder;

    public LoaderJob(Loader loader, ContextHolder holder, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.holder = holder;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LoaderJob(loader, holder, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope goes in as create's value, which create ignores, so every start works on the
        // same loader and holder.
        return ((LoaderJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Each run calls the source again and overwrites loaded.
        loader.loaded = loader.source.invoke(holder.context);
        return Unit.INSTANCE;
    }
}
