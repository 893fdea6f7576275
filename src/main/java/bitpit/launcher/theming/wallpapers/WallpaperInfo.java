package bitpit.launcher.theming.wallpapers;

/**
 * A wallpaper of a collection: its path on the wallpaper server and the cache key of its thumbnail
 * (null when it has none).
 */
public final class WallpaperInfo {
    public final String path;
    public final String thumbnailKey;

    /**
     * Both fields are set only here and never change. The thumbnail key may be null.
     */
    public WallpaperInfo(String path, String thumbnailKey) {
        this.path = path;
        this.thumbnailKey = thumbnailKey;
    }
}
