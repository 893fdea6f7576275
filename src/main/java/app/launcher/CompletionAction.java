package app.launcher;

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Run when a transition ends; kind 9 (a wallpaper opened in the collection screen) marks the
 * transition over and lets the screen take clicks again.
 */
public final class CompletionAction implements Runnable {
    public final WallpaperCollectionActivity controller;
    public final int kind;
    public final Flags flags;

    public CompletionAction(WallpaperCollectionActivity controller, int kind, Flags flags) {
        this.controller = controller;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                // The transition flag is cleared before clicks are accepted again.
                flags.value = false;
                controller.acceptsClicks = true;
                return;
            default:
                // Other kinds throw, so a wrong kind shows up at the first transition end.
                throw new IllegalStateException("No completion action of kind " + kind);
        }
    }
}
