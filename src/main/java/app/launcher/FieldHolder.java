package app.launcher;

/**
 * Holder of a keyed suspending call's result.
 */
public class FieldHolder {
    /**
     * Null until the call stores its result.
     */
    public Object value;
}
