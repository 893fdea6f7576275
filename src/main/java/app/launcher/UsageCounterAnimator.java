/*
 * Sets up and starts a five-second decelerating animation on a view's usage counter text. invoke
 * takes a host and a view, applies the typeface chosen from the owner's theme, then feeds each
 * animation frame to an update listener. A separate end listener, added after the animation
 * starts, receives the host and views.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import bitpit.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UsageCounterAnimator implements Function2 {
    public final AppComponent owner;
    public final FontProvider fontProvider;
    public final long animationStart;

    public UsageCounterAnimator(AppComponent owner, FontProvider fontProvider, long animationStart) {
        this.owner = owner;
        this.fontProvider = fontProvider;
        this.animationStart = animationStart;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        CounterHost host = (CounterHost) obj;
        View view = (View) obj2;
        TextView textView = view.findViewById(R.id.usage_counter);
        TypefaceSource font = ((ThemeState) this.owner.themeSource).typefaces;
        Typeface regular = font.select(true, false).typeface;
        textView.setTypeface(regular);
        // Animates a fraction from 0 to 1 over 5000 ms; the update listener gets each value with
        // shared state, fontProvider, a counter starting at 1 and animationStart.
        final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(5000);

        // A factor of 1.5 makes the fraction slow down more sharply toward the end than the
        // default factor of 1.
        final DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5F);
        animator.setInterpolator(interpolator);

        final AnimationState updateState = new AnimationState();
        final Counter counter = new Counter(1);

        animator.addUpdateListener(
                new UsageCounterUpdateListener(textView, updateState, fontProvider, counter, animationStart)
        );

        animator.start();

        // The end listener gets the host, the counter text view and the root view, plus the
        // animationStart and fontProvider also given to the update listener.
        animator.addListener(new UsageCounterEndListener(host, textView, animationStart, fontProvider, view));

        return Unit.INSTANCE;
    }

}
