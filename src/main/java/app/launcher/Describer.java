package app.launcher;

/**
 * Describes entries line by line.
 */
public final class Describer {

    /** The key, class, timestamp, tag and mark of the entry, one per line. */
    public static String describe(EntryDetails entry) {
        // Values are concatenated as returned, so a null key, class or tag prints as "null".
        return "key: " + entry.getKey()
                + "\nclass: " + entry.getClassName()
                + "\ntimestamp: " + entry.getTimestamp()
                + "\ntag: " + entry.getTag()
                + "\nmarked: " + entry.isMarked();
    }
}
