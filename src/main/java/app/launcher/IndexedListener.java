package app.launcher;

import android.view.View;

/**
 * A settings row's click; the index picks the action run on the target.
 */
public final class IndexedListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * target has to be a SettingsScreen, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        // 26: the root screen's yearly usage stats item opens the usage stats screen.
        ((SettingsScreen) this.target).owner.openScreen("KEY_USAGE_STATS");
    }
}
