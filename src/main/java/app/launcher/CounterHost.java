package app.launcher;

import android.view.View;

/**
 * Shows a usage counter and is told when its animation is over.
 */
public interface CounterHost {
    /**
     * Called with the view that showed the counter once its animation ends.
     */
    void onCounterFinished(View view);
}
