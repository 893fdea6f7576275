package app.launcher;

/**
 * A definition that creates a new instance on each request.
 */
public class FactoryEntry extends Operation {
    public FactoryEntry(OperationCallback callback) {
        super(callback);
    }

    @Override
    public Object get(OperationExecutor container) {
        // Runs the definition on every get; nothing is cached here.
        return callback.definition.invoke(container, callback.type);
    }
}
