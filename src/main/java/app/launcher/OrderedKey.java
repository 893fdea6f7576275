package app.launcher;

/**
 * A key with an order that also tells whether another key is of an equivalent kind.
 */
public interface OrderedKey extends Comparable<Object> {
    /**
     * A kind test apart from the order compareTo gives.
     */
    boolean isEquivalent(Object other);
}
