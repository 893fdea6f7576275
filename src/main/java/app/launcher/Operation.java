package app.launcher;

/**
 * One definition in the container: its callback names the type and the definition object that
 * creates it. The instance is created once, on first request.
 */
public class Operation {
    public final OperationCallback callback;
    private Object instance;
    private boolean created;

    public Operation(OperationCallback callback) {
        this.callback = callback;
    }

    public synchronized Object get(OperationExecutor container) {
        if (!created) {
            instance = callback.definition.invoke(container, callback.type);
            created = true;
        }
        return instance;
    }
}
