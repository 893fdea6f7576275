/*
 * A suspend-lambda body whose create builds a new Updater with the same listener and entry for
 * each completion. invoke creates that copy and runs it straight away with Unit, so each call
 * reports the update once without suspending.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that tells the listener of the entry's update.
 */
public final class Updater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Listener listener;
    public final Entry entry;

    public Updater(Listener listener, Entry entry, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.entry = entry;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new Updater(listener, entry, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is passed on to create, which ignores it.
        return ((Updater) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the listener is called.
        ResultKt.throwOnFailure(result);
        listener.onUpdate(entry);
        return Unit.INSTANCE;
    }
}
