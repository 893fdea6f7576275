package app.launcher;

import android.content.Context;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;

/**
 * Told when the user declines to answer a survey: the time is kept so surveys are not asked again
 * soon.
 */
public class DeclineDialogController {
    private final SharedPreferences preferences;

    public DeclineDialogController(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void onDeclined() {
        // Stores wall-clock milliseconds. apply() updates the in-memory preferences at once and
        // writes to disk in the background. Readers must use this key in the default shared
        // preferences.
        preferences.edit().putLong("bitpit.launcher.key.SURVEY_DECLINED_TIME", System.currentTimeMillis()).apply();
    }
}
