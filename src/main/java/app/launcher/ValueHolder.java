/*
 * A mutable box around one object reference, which may be null.
 */
package app.launcher;

/**
 * Holds one value.
 */
public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
