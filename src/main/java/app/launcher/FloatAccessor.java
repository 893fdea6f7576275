package app.launcher;

/**
 * A float value read from and written to an object, as an animator drives it.
 */
public abstract class FloatAccessor {

    public abstract float get(Object obj);

    /**
     * obj is untyped; subclasses cast it to the object they animate.
     */
    public abstract void setValue(Object obj, float value);
}
