package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * A pop-up option's key (what the user picks) and icon.
 */
public final class PopupOption {
    /**
     * Handed back when picked, so it must tell options apart.
     */
    public final Object key;
    public final Drawable icon;

    public PopupOption(Object key, Drawable icon) {
        this.key = key;
        this.icon = icon;
    }
}
