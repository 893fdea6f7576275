package app.launcher;

/**
 * The container's reference to a type (also called TypeKeys and InvokableFactory): in Java the
 * class is its own reference.
 */
public abstract class ClassRefs {
    public static Class of(Class type) {
        // Identity: returns its argument, so of(null) is null.
        return type;
    }
}
