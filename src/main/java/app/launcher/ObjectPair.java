/*
 * Holds a ValueA and a ValueB together as an immutable pair of references.
 */
package app.launcher;

public final class ObjectPair {
    public final ValueA first;
    public final ValueB second;

    public ObjectPair(ValueA first, ValueB second) {
        this.first = first;
        this.second = second;
    }
}
