package app.launcher;

/**
 * A plain settings item: its title.
 */
public final class ItemType {
    public final CharSequence title;

    public ItemType(CharSequence title) {
        this.title = title;
    }
}
