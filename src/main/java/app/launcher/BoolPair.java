/*
 * Holds two boolean values as an immutable pair in public final fields.
 */
package app.launcher;

public final class BoolPair {
    public final boolean first;
    public final boolean second;

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
