package app.launcher;

import kotlinx.coroutines.Job;

/**
 * A definition holding a value it was built with: the application scope, whose every instance runs
 * under the one captured job.
 */
public class CapturingProvider extends Definition {
    public final Object captured;

    public CapturingProvider(int index, Object captured) {
        // The index goes to the base; the type asked for is ignored.
        super(index);
        this.captured = captured;
    }

    @Override
    public Object invoke(OperationExecutor container, Class type) {
        // A new scope on every call, but all share the captured job, so one cancel stops them all.
        return new ApplicationScope((Job) captured);
    }
}
