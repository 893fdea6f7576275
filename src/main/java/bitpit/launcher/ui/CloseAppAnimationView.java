/*
 * A view that shrinks to 80% about its own centre while fading to fully transparent over 300 ms,
 * and keeps that final look once the animation ends.
 */
package bitpit.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The view shown while an app closes: its animation shrinks and fades it out.
 */
public class CloseAppAnimationView extends View {

    public CloseAppAnimationView(Context context) {
        super(context);
    }

    public CloseAppAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // Passing true makes the scale and fade share the set's interpolator, so both move in
        // step.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(300);
        // Without fill-after the view would jump back to full size and opacity the moment the
        // animation ends.
        set.setFillAfter(true);
        startAnimation(set);
    }
}
