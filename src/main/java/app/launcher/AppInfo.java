package app.launcher;

import android.content.Context;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The launcher's own app: its id among the apps it records (its uid) and this installation's user
 * id, made once and kept in the preferences.
 */
public class AppInfo implements AppSettings {
    public final long appId;
    private final SharedPreferences preferences;

    public AppInfo(Context context) {
        // The uid is an int widened to long; apps that share a uid get the same id.
        this.appId = context.getApplicationInfo().uid;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getUserId() {
        String userId = preferences.getString("bitpit.launcher.key.USER_ID", null);
        // Only the first call generates an id; later calls return the stored one.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("bitpit.launcher.key.USER_ID", userId).apply();
        }
        return userId;
    }
}
