package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the launcher's rate prompt needs: its review manager (made on first use), the
 * preferences and the context analytics are logged with.
 */
public final class LauncherState {
    public final Object ratePromptManager;
    public final SharedPreferences preferences;
    public final Context analytics;

    /**
     * The three values are stored as passed; none is checked for null.
     */
    public LauncherState(Object ratePromptManager, SharedPreferences preferences, Context analytics) {
        this.ratePromptManager = ratePromptManager;
        this.preferences = preferences;
        this.analytics = analytics;
    }
}
