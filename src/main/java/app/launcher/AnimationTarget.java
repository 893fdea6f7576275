package app.launcher;

/**
 * A view whose alpha can be animated: to the given alpha, for the given target part, after the
 * given delay in milliseconds.
 */
public interface AnimationTarget {
    /**
     * Alpha runs from 0, transparent, to 1, opaque, as View alpha does.
     */
    void animateAlpha(float alpha, int target, int delayMillis);
}
