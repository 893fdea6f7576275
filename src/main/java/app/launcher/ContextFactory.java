package app.launcher;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * The container's definition of its Application (kind 0) and Context (other kinds): returns the
 * held context for the container and type it is asked with; the arguments are cast but not
 * otherwise used.
 */
public final class ContextFactory implements Function2 {
    public final int kind;
    public final Context context;

    public ContextFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        OperationExecutor holder = (OperationExecutor) first;
        Class secondHolder = (Class) second;
        if (kind == 0) {
            // Kind 0 requires the context to be an Application, or the cast throws
            // ClassCastException.
            return (Application) context;
        } else {
            return context;
        }
    }
}
