package app.launcher;

/**
 * Holds one value.
 */
public class FieldHolder {
    public Object value;
}
