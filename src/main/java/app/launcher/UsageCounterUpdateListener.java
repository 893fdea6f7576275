package app.launcher;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Each frame counts the usage counter up from 1 towards its total by the animation's fraction; the
 * text changes only when the number does, and takes the provider's typeface on reaching the total.
 */
public final class UsageCounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final AnimationState state;
    public final FontProvider fontProvider;
    public final Counter counter;
    public final long total;

    public UsageCounterUpdateListener(TextView textView, AnimationState state, FontProvider fontProvider, Counter counter, long total) {
        this.textView = textView;
        this.state = state;
        this.fontProvider = fontProvider;
        this.counter = counter;
        this.total = total;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction is recorded every frame, even when the shown number stays the same.
        state.fraction = animation.getAnimatedFraction();
        // The floor of 1 keeps 0 from showing. With total 40, fraction 0.3 gives 12, and fraction
        // 0.01 rounds to 0 and becomes 1.
        long value = Math.max(1L, Math.round(state.fraction * total));
        // Frames that leave the number unchanged skip setText.
        if (value != counter.value) {
            counter.value = value;
            textView.setText(String.valueOf(value));
            // The typeface switches only once the total is reached, matching the end listener.
            if (value == total) {
                textView.setTypeface(fontProvider.getTypeface());
            }
        }
    }
}
