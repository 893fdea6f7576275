package app.launcher;

import bitpit.launcher.theming.wallpapers.WallpaperInfo;

/**
 * A wallpaper as the list shows it, in one of its variants (e.g. light or dark).
 */
public final class WallpaperItem {
    public final WallpaperInfo payload;
    /**
     * Any string is accepted as variant; nothing is checked here.
     */
    public final String variant;

    public WallpaperItem(WallpaperInfo payload, String variant) {
        this.payload = payload;
        this.variant = variant;
    }
}
