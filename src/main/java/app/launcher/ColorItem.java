package app.launcher;

/**
 * A colour setting; payload is the lifecycle owner whose scope its updates run in.
 */
public final class ColorItem {
    public final Object payload;

    /**
     * The payload is held untyped, as given.
     */
    public ColorItem(Object payload) {
        this.payload = payload;
    }
}
