package app.launcher;

import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

/**
 * The launcher service bound to one launch intent: resolves that intent's activity for a user.
 */
public final class LauncherApi extends LauncherService {
    public final Intent intent;

    public LauncherApi(LauncherApps launcherApps, Intent intent) {
        super(launcherApps);
        this.intent = intent;
    }

    /** The activity the intent opens in the user's profile, or null when none resolves. */
    public LauncherActivityInfo resolve(LauncherUser user) {
        return launcherApps.resolveActivity(intent, user.handle);
    }
}
