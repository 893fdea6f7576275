package app.launcher;

/**
 * Holds one item of a list.
 */
public class ItemHolder {
}
