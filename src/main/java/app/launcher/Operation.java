package app.launcher;

/**
 * One definition in the container: its callback names the type and the definition object that
 * creates it. The instance is created once per container, on its first request there.
 */
public class Operation {
    public final OperationCallback callback;
    private Object instance;
    private OperationExecutor createdIn;

    public Operation(OperationCallback callback) {
        this.callback = callback;
    }

    public synchronized Object get(OperationExecutor container) {
        // Made again when a different container asks, so each container has its own instance;
        // synchronized so concurrent first requests create it once.
        if (createdIn != container) {
            instance = callback.definition.invoke(container, callback.type);
            createdIn = container;
        }
        return instance;
    }
}
