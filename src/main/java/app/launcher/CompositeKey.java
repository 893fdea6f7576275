/*
 * Keys compare by primaryKey first and fall back to secondaryKey only on a tie, through
 * ValueUtils.compareValues. Equivalence is delegated to canEqual, which accepts any CompositeKey.
 */
package app.launcher;

public abstract class CompositeKey implements OrderedKey {
    public final int primaryKey;
    public final int secondaryKey;

    public CompositeKey(int primaryKey, int secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    public boolean canEqual(CompositeKey other) {
        return true;
    }

    @Override
    public boolean isEquivalent(Object obj) {
        // The cast throws ClassCastException when obj is not a CompositeKey.
        return canEqual((CompositeKey) obj);
    }

    @Override
    public final int compareTo(Object obj) {
        CompositeKey other = (CompositeKey) obj;
        int result = Integer.compare(this.primaryKey, other.primaryKey);
        // Example: (3,7) against (3,2) ties on primary, so the secondary comparison decides. (2,9)
        // sorts before (3,0) whatever the secondary.
        return result == 0 ? ValueUtils.compareValues(this.secondaryKey, other.secondaryKey) : result;
    }
}
