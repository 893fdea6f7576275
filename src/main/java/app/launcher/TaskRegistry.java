package app.launcher;

/**
 * Takes task requests to run.
 */
public interface TaskRegistry {
    /**
     * There is no return value, so callers cannot learn here whether the request was taken.
     */
    void register(TaskRequest request);
}
