package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * An icon made of a background and a foreground layer, as an adaptive icon is; bit 8 of the
 * defaults means no monochrome layer was given.
 */
public final class IconLayers {
    public final Drawable background;
    public final Drawable foreground;
    /**
     * Stored as passed, not worked out from the two layers.
     */
    public final boolean adaptive;
    /**
     * Always null for layers made by this constructor, whatever defaults holds.
     */
    public final Drawable monochrome;

    public IconLayers(Drawable background, Drawable foreground, boolean adaptive, int defaults) {
        this.background = background;
        this.foreground = foreground;
        this.adaptive = adaptive;
        this.monochrome = null;
    }
}
