package app.launcher;

import android.view.View;

/**
 * A view waiting to be used and the presenter it opens.
 */
public final class ViewPair {
    public final View pendingView;
    public final Object presenter;

    /**
     * Stores both references as given; neither is checked for null.
     */
    public ViewPair(View pendingView, Object presenter) {
        this.pendingView = pendingView;
        this.presenter = presenter;
    }
}
