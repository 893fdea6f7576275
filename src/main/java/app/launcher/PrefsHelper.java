package app.launcher;

import android.content.SharedPreferences;

/**
 * Preference flags.
 */
public final class PrefsHelper {

    /** Records that the user has seen what the flag is about. */
    public static void markSeen(SharedPreferences prefs) {
        // apply() updates the in-memory value at once and writes to disk in the background;
        // marking it again leaves it true.
        prefs.edit().putBoolean("seen", true).apply();
    }
}
