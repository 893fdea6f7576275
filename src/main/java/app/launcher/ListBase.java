package app.launcher;

/**
 * Base of the launcher's read-only list views: removing through them is not supported. kind tells
 * which view a subclass is.
 */
public abstract class ListBase {
    public final int kind;

    protected ListBase(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws UnsupportedOperationException unless a subclass overrides it.
     */
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
