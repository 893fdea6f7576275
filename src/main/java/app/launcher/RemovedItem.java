package app.launcher;

/**
 * Holds the key of a removed item.
 */
public final class RemovedItem {
    /**
     * Key of the removed item.
     */
    public final ItemKey item;

    /**
     * Constructor of RemovedItem.
     * @param item Key of the removed item.
     */
    public RemovedItem(ItemKey item) {
        // The key is kept as given.
        this.item = item;
    }

    /**
     * @return "Removed[<item>]"
     */
    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
