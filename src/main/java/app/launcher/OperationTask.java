package app.launcher;

/**
 * An operation with the executor it was made in, to be configured further.
 */
public class OperationTask {
    public final OperationExecutor executor;
    public final Operation operation;

    /**
     * Keeps both references as given; nothing is registered here.
     */
    public OperationTask(OperationExecutor executor, Operation operation) {
        this.executor = executor;
        this.operation = operation;
    }
}
