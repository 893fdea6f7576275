package app.launcher;

/**
 * A copy of a list entry: its key and text.
 */
public final class ItemCopy {
    public final String key;
    public final CharSequence text;

    public ItemCopy(String key, CharSequence text) {
        this.key = key;
        this.text = text;
    }
}
