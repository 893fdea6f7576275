package app.launcher;

/**
 * An item of a tile list: its id and how many columns it spans; subclasses name their layout.
 */
public abstract class TileItem {
    public final int id;
    public final int spanSize;

    /**
     * Neither value is checked, so a span of zero or less is kept as given.
     */
    public TileItem(int id, int spanSize) {
        this.id = id;
        this.spanSize = spanSize;
    }

    public abstract boolean isSameItem(Object other);

    public abstract int getLayoutResId();
}
