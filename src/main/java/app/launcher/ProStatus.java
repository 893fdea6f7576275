package app.launcher;

import android.content.SharedPreferences;

/**
 * The pro status as the purchase side keeps it in the preferences (see ProStatusSync): active only
 * while the stored state is "HasPro".
 */
public final class ProStatus {
    public final SharedPreferences preferences;

    public ProStatus(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isActive() {
        // A missing key reads as null, and equals on the literal then gives false, so no stored
        // state means inactive.
        return "HasPro".equals(this.preferences.getString("bitpit.launcher.key.PRO_USER_PROPERTY", null));
    }
}
