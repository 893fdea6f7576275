package app.launcher;

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * A step run on an activity; kind 5 lets a wallpaper collection take clicks again.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object activity;

    public ActivityTask(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((WallpaperCollectionActivity) activity).acceptsClicks = true;
                return;
            default:
                throw new IllegalStateException("No activity task of kind " + kind);
        }
    }
}
