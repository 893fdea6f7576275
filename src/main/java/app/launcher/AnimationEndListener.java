package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When an animation ends, kind 0 (a shared-element transition) lifts the view's clip and runs the
 * completion action.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;
    public final Runnable onComplete;

    public AnimationEndListener(View view, int kind, Runnable onComplete) {
        this.view = view;
        this.kind = kind;
        this.onComplete = onComplete;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                // Null clip bounds draw the whole view again, lifting any clip applied while
                // animating.
                view.setClipBounds(null);
                // Runs after the clip is lifted, so whatever follows sees the view unclipped.
                onComplete.run();
                return;
            default:
                // Any other kind fails loudly instead of ending silently.
                throw new IllegalStateException("No end listener of kind " + kind);
        }
    }
}
