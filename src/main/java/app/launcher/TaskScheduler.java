package app.launcher;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Configures a definition (also called Scheduler and Bindings): applies the invoker to the
 * operation's callback, then indexes the operation under every type the callback is bound to, and
 * keeps it for start if the callback asks to be created then.
 */
public abstract class TaskScheduler {
    public static void schedule(OperationTask task, Function1 invoker) {
        OperationCallback callback = task.operation.callback;
        // The invoker runs first, so the types it binds, such as TaskGamma's interfaces, are
        // indexed too.
        invoker.invoke(callback);
        for (Object type : (Collection) callback.boundTypes) {
            task.executor.registry.put(OperationExecutor.keyOf((Class) type), task.operation);
        }
        // Eager scheduling comes after indexing, so the operation is already registered under all
        // its bound types.
        if (callback.createdAtStart) {
            task.executor.scheduleEager(task.operation);
        }
    }
}
