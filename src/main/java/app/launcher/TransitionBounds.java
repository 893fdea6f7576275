package app.launcher;

import android.graphics.RectF;

/**
 * Where a shared-element transition starts and ends, in the target view's parent: the target's
 * start bounds (scaled by startScale), its end bounds, and its start clip in its own coordinates.
 */
public final class TransitionBounds {
    /**
     * The start size is the end size times startScale, so 0.5 halves each side.
     */
    public final float startScale;
    public final RectF startBounds;
    public final RectF endBounds;
    /**
     * clipStart is unscaled and measured from the target's top-left corner.
     */
    public final RectF clipStart;

    public TransitionBounds(float startScale, RectF startBounds, RectF endBounds, RectF clipStart) {
        this.startScale = startScale;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.clipStart = clipStart;
    }
}
