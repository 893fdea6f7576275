package app.launcher;

import java.util.List;

/**
 * A built settings screen: its key, title and items in display order.
 */
public final class ScreenModel {
    public final String key;
    public final CharSequence title;
    public final boolean navigable;
    public final List items;

    /**
     * The list is kept as given; ScreenLayout.show expects every element to be a PreferenceItem.
     */
    public ScreenModel(String key, CharSequence title, boolean navigable, List items) {
        this.key = key;
        this.title = title;
        this.navigable = navigable;
        this.items = items;
    }
}
