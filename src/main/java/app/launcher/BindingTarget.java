package app.launcher;

/**
 * OperationTask under another name: one thing.
 */
public class BindingTarget extends OperationTask {
    /**
     * Adds nothing; its type is what Bindings.configure accepts.
     */
    public BindingTarget(OperationExecutor executor, Operation operation) {
        super(executor, operation);
    }
}
