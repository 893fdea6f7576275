package app.launcher;

/**
 * Tracks the selection of items.
 */
public class ItemTracker {
}
