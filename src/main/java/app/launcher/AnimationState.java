package app.launcher;

/**
 * How far a running animation has got: the fraction of its last frame, 0 to 1.
 */
public final class AnimationState {
    /**
     * Expected to stay between 0 and 1; nothing here clamps it.
     */
    public float fraction;
}
