package app.launcher;

import android.widget.ImageView;

/**
 * A wallpaper row's views: its thumbnail.
 */
public final class WallpaperState {
    public final ImageView image;

    /**
     * Final: a row keeps the same thumbnail view once created.
     */
    public WallpaperState(ImageView image) {
        this.image = image;
    }
}
