package app.launcher;

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * A step run on an activity: kind 1 finishes it; kind 5 lets a wallpaper collection take clicks
 * again.
 */
public final class ActivityTask implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityTask(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The same task with the arguments swapped, for callers that pass the kind first.
     */
    public ActivityTask(int kind, BaseActivity activity) {
        this(activity, kind);
    }

    @Override
    public void run() {
        // Any other kind does nothing; kind 5 needs a WallpaperCollectionActivity, or the cast
        // throws.
        if (kind == 1) {
            activity.finish();
        } else if (kind == 5) {
            ((WallpaperCollectionActivity) activity).acceptsClicks = true;
        }
    }
}
