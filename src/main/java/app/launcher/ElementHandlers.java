package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Where elements a channel could not deliver go; DEFAULT hands them, with the cause, to the
 * handler installed on it.
 */
public final class ElementHandlers {
    public static final ElementHandlers DEFAULT = new ElementHandlers();

    /**
     * Volatile, so a handler installed on one thread is seen by the next call on any other.
     */
    public volatile Function2<Object, Throwable, ?> handler;

    public void onUndelivered(Object element, Throwable cause) {
        // Read once into a local, so a concurrent change cannot turn it null between the check and
        // the call.
        Function2<Object, Throwable, ?> current = handler;
        if (current != null) {
            current.invoke(element, cause);
        }
    }
}
