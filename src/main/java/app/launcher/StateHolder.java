package app.launcher;

/**
 * Holds one value.
 */
public class StateHolder {
    public Object value;
}
