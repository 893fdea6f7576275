package app.launcher;

/**
 * Holds a second item beside an {@link ItemHolder}.
 */
public class ItemHolderTwo {
}
