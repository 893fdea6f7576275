package app.launcher;

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * The wallpaper list's owner: the collection screen.
 */
public final class WallpaperHost {
    public final WallpaperCollectionActivity controller;

    /**
     * Final: a host stays tied to one collection screen for its lifetime.
     */
    public WallpaperHost(WallpaperCollectionActivity controller) {
        this.controller = controller;
    }
}
