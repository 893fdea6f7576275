package app.launcher;

import java.util.ArrayList;

/**
 * Entries sent to a list, in the order sent.
 */
public final class ItemList {
    public final ArrayList<ItemCopy> items = new ArrayList<>();

    /**
     * Only appends, so repeated entries are kept and the list stays in the order sent.
     */
    public void launch(ItemCopy item) {
        items.add(item);
    }
}
