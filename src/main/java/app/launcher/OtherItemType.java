package app.launcher;

/**
 * A switch settings item: its title and whether it is on.
 */
public final class OtherItemType {
    public final CharSequence title;
    /**
     * Shown by PreferenceController through setChecked when the item is bound.
     */
    public final boolean checked;

    public OtherItemType(CharSequence title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }
}
