package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a settings screen's title and items in the order they are added; an outer builder also
 * collects the screens built inside it.
 */
public final class ScreenBuilder {
    public final ScreenBuilder parent;
    public final String key;
    public CharSequence title;
    /**
     * Defaults to true and must be set before build to take effect.
     */
    public boolean navigable = true;
    public final List items = new ArrayList();
    public final List screens = new ArrayList();

    public ScreenBuilder(ScreenBuilder parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public void add(PreferenceItem item) {
        this.items.add(item);
    }

    public ScreenModel build() {
        // The items are copied, so items added after build leave the built model unchanged.
        return new ScreenModel(this.key, this.title, this.navigable, new ArrayList(this.items));
    }

    public void addScreen(ScreenModel model) {
        this.screens.add(model);
    }
}
