package app.launcher;

/**
 * OperationTask under another name: one thing.
 */
public class OperationRunnable extends OperationTask {
    public OperationRunnable(OperationExecutor executor, Operation operation) {
        // Adds nothing to OperationTask; both take the same arguments.
        super(executor, operation);
    }
}
