package app.launcher;

import android.view.View;

public interface WindowInsetsListener {

    /**
     * Returns the insets to use for this view, possibly changed from those passed in.
     */
    WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets);
}
