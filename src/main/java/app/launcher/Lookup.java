package app.launcher;

import java.util.HashMap;

/**
 * The measurements of a grid's items.
 */
public final class Lookup {
    public final HashMap<Item, Metrics> metrics = new HashMap<>();

    public Metrics find(Item item) {
        // Null for an item that has no measurements yet.
        return metrics.get(item);
    }
}
