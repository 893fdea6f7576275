package app.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shared-element transitions: a view growing out of another one.
 */
public final class Transitions {

    /**
     * The target scaled down to cover the source (keeping its aspect ratio) and centred on it; the
     * start clip is the part of the target that then lies over the source.
     */
    public static TransitionBounds computeBounds(View source, View target) {
        int[] sourceLocation = new int[2];
        int[] parentLocation = new int[2];
        // Both positions are taken in window coordinates, so their difference is the source's
        // offset within the target's parent.
        source.getLocationInWindow(sourceLocation);
        ((View) target.getParent()).getLocationInWindow(parentLocation);
        float sourceWidth = source.getWidth();
        float sourceHeight = source.getHeight();
        RectF endBounds = new RectF(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        // The larger ratio makes the scaled target cover the source on both axes. Example: a
        // 100x100 source and a 400x200 target give max(0.25, 0.5) = 0.5, for a 200x100 start.
        float scale = Math.max(sourceWidth / endBounds.width(), sourceHeight / endBounds.height());
        // Subtracts half the overhang to centre the target on the source; in the example the left
        // edge moves (200 - 100) / 2 = 50 past the source.
        float left = sourceLocation[0] - parentLocation[0] - (endBounds.width() * scale - sourceWidth) / 2f;
        float top = sourceLocation[1] - parentLocation[1] - (endBounds.height() * scale - sourceHeight) / 2f;
        RectF startBounds = new RectF(left, top, left + endBounds.width() * scale, top + endBounds.height() * scale);
        // The source's size in the target's unscaled units. In the example this is 200x200, which
        // centres to a clip of 100, 0, 300, 200.
        float clipWidth = sourceWidth / scale;
        float clipHeight = sourceHeight / scale;
        float clipLeft = (endBounds.width() - clipWidth) / 2f;
        float clipTop = (endBounds.height() - clipHeight) / 2f;
        RectF clipStart = new RectF(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight);
        return new TransitionBounds(scale, startBounds, endBounds, clipStart);
    }

    /**
     * Animates the view's clip from the start rectangle to its whole size (end's size), with the
     * corners' radius going from startRadius to endRadius.
     */
    public static Animator clipAnimator(View view, RectF start, RectF end, float startRadius, float endRadius) {
        // end supplies only the size; the clip grows to a rectangle starting at 0,0.
        RectF whole = new RectF(0f, 0f, end.width(), end.height());
        Rect clip = new Rect();
        // A one-element array, so both the outline provider and the update listener share the
        // changing radius.
        float[] radius = {startRadius};
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // With no clip bounds, the outline covers the whole view.
                Rect bounds = v.getClipBounds() != null ? v.getClipBounds() : new Rect(0, 0, v.getWidth(), v.getHeight());
                outline.setRoundRect(bounds, radius[0]);
            }
        });
        view.setClipToOutline(true);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            // Each edge is interpolated linearly from start to the whole view and rounded to whole
            // pixels.
            clip.set(Math.round(start.left + (whole.left - start.left) * f),
                    Math.round(start.top + (whole.top - start.top) * f),
                    Math.round(start.right + (whole.right - start.right) * f),
                    Math.round(start.bottom + (whole.bottom - start.bottom) * f));
            radius[0] = startRadius + (endRadius - startRadius) * f;
            view.setClipBounds(clip);
            // Forces getOutline to run again, so the outline follows the new clip and radius.
            view.invalidateOutline();
        });
        // The animator is returned unstarted; the caller sets its duration and starts it.
        return animator;
    }
}
