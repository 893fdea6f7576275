package app.launcher;

import android.view.View;

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Told how a picture load went. Kind 26 (a wallpaper opening in the collection screen): when the
 * full picture fails to load, the preview is hidden, the transition counts as over (first flag
 * cleared) and the screen takes clicks again; a loaded picture needs nothing more.
 */
public final class RequestCallback {
    public final Flags transition;
    public final WallpaperCollectionActivity controller;
    public final Flags flags;
    public final int kind;

    public RequestCallback(Flags transition, WallpaperCollectionActivity controller, Flags flags, int kind) {
        this.transition = transition;
        this.controller = controller;
        this.flags = flags;
        this.kind = kind;
    }

    public void onSuccess() {
    }

    public void onError(Throwable error) {
        // Only kind 26 is handled and any other kind throws, so a new kind needs a case here.
        switch (kind) {
            case 26:
                // Cleared first so the transition counts as over before the screen takes clicks
                // again.
                transition.value = false;
                controller.previewImage.setVisibility(View.INVISIBLE);
                controller.acceptsClicks = true;
                return;
            default:
                throw new IllegalStateException("No request callback of kind " + kind);
        }
    }
}
