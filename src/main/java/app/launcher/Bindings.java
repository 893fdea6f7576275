package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * TaskScheduler under another name: one thing.
 */
public abstract class Bindings extends TaskScheduler {
    /**
     * Just forwards to schedule, with the invoker left untyped.
     */
    public static void configure(BindingTarget target, Function1 invoker) {
        schedule(target, invoker);
    }
}
