package app.launcher;

/**
 * The key of an item.
 */
public class ItemKey {
}
