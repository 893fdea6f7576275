/*
 * Immutable holder tying two PairElement values to a position and an enabled flag, all set once by
 * the constructor.
 */
package app.launcher;

public final class IndexedPair {
    public final int position;
    public final PairElement first;
    public final PairElement second;
    public final boolean enabled;

    public IndexedPair(int position, PairElement first, PairElement second, boolean enabled) {
        this.position = position;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
    }
}
