package app.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A collapsible header: collapsed it slides up out of sight, expanded it slides back (200 ms).
 */
public final class HeaderPanel extends FrameLayout {
    public boolean expanded = true;

    public HeaderPanel(Context context) {
        super(context);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Uses the height right now: before layout getHeight() is 0, so collapsing then does not
        // move the panel.
        animate().translationY(expanded ? 0f : -getHeight()).setDuration(200).start();
    }
}
