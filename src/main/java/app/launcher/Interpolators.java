/*
 * Static interpolators built once at class load and shared; fades in decelerate, fades out
 * accelerate, and DEFAULT follows a cubic path.
 */
package app.launcher;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The interpolators the launcher's animations share.
 */
public final class Interpolators {
    /** Material's standard curve. */
    public static final Interpolator DEFAULT = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    /**
     * Starts fast and slows, so an appearing view settles gently.
     */
    public static final Interpolator fadeIn = new DecelerateInterpolator();
    public static final Interpolator fadeOut = new AccelerateInterpolator();
}
