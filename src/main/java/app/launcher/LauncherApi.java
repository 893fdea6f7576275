package app.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

/**
 * The launcher service bound to one app's launch intent: finds that activity for a user.
 */
public final class LauncherApi extends LauncherService {
    public final Intent intent;

    public LauncherApi(LauncherApps launcherApps, Intent intent) {
        super(launcherApps);
        this.intent = intent;
    }

    /** The launchable activity the intent names in the user's profile, or null when there is none. */
    public LauncherActivityInfo resolve(LauncherUser user) {
        // The intent has to name an explicit component; without one, getComponent is null and
        // getPackageName throws NullPointerException.
        ComponentName component = intent.getComponent();
        // Only the component's package is listed, then matched on the full ComponentName, so
        // another class in the same package is skipped.
        for (LauncherActivityInfo info : launcherApps.getActivityList(component.getPackageName(), user.handle)) {
            if (info.getComponentName().equals(component)) {
                return info;
            }
        }
        // Also null when the profile does not have the app, or when the named activity is not
        // among its launcher activities.
        return null;
    }
}
