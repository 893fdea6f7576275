/*
 * Applies a stored visibility mode to an ActionBarContextView when run, unless markFinished was
 * called first; reset makes the view visible again and re-arms the listener so a later run can
 * apply the mode.
 */
package app.launcher;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

public final class ContextViewVisibilityListener implements ViewDismisser {
    public int mode;
    public Object view;
    public boolean finished;

    // Unless marked finished, clears the view's pending reference and hands it the stored mode.
    @Override
    public void run() {
        if (finished) {
            return;
        }
        ActionBarContextView view = (ActionBarContextView) this.view;
        // Drops the view's reference to its visibility animation before the stored mode is
        // applied.
        view.mVisibilityAnim = null;
        view.setVisibility(mode);
    }

    @Override
    public void markFinished() {
        finished = true;
    }

    @Override
    public void reset() {
        ((ActionBarContextView) view).setVisibility(View.VISIBLE);
        finished = false;
    }
}
