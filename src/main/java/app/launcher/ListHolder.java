package app.launcher;

/**
 * A list entry with the list it is copied to and the dialog that shows the list; update brings the
 * number of entries shown up to date.
 */
public final class ListHolder {
    public final ItemList list;
    public final ItemCopy item;
    public final DialogBuilder source;
    /**
     * 0 until update first runs.
     */
    public int shown;

    public ListHolder(ItemList list, ItemCopy item, DialogBuilder source) {
        this.list = list;
        this.item = item;
        this.source = source;
    }

    /**
     * shown becomes the list's size at this call, for example 3 after three launch calls; later
     * launches are not counted until update runs again.
     */
    public void update(boolean animate) {
        shown = list.items.size();
    }
}
