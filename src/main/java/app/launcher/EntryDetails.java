package app.launcher;

/**
 * What an entry tells about itself.
 */
public interface EntryDetails {
    String getKey();

    String getClassName();

    long getTimestamp();

    String getTag();

    boolean isMarked();

    /**
     * Free text, apart from the key, class name and tag above.
     */
    String describe();
}
