package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin's suspend lambda, whose create this program's lambdas write with the completion first.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    /**
     * Kotlin calls create with the value first; this swaps the order into the completion-first
     * form that subclasses implement.
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}
