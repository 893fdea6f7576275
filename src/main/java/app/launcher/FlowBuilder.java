package app.launcher;

/**
 * Messages for positions out of a collection's bounds.
 */
public final class FlowBuilder {

    /** For example "index: 5, size: 3". */
    public static String boundsMessage(String name, int value, int size) {
        // Plain concatenation: a null name prints as "null".
        return name + ": " + value + ", size: " + size;
    }
}
