package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * When the counter's animation ends, the counter shows its total in the provider's typeface and the
 * host is told.
 */
public final class UsageCounterEndListener extends AnimatorListenerAdapter {
    public final CounterHost host;
    public final TextView textView;
    public final long total;
    public final FontProvider fontProvider;
    public final View view;

    public UsageCounterEndListener(CounterHost host, TextView textView, long total, FontProvider fontProvider, View view) {
        this.host = host;
        this.textView = textView;
        this.total = total;
        this.fontProvider = fontProvider;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Sets the total even if updates never reached it, since onAnimationEnd also follows a
        // cancel.
        textView.setText(String.valueOf(total));
        textView.setTypeface(fontProvider.getTypeface());
        // The host is told only after the text and typeface are final.
        host.onCounterFinished(view);
    }
}
