package app.launcher;

import android.content.pm.LauncherApps;

/**
 * The system's launcher service, through which activities of the user's profiles are found.
 */
public abstract class LauncherService {
    public final LauncherApps launcherApps;

    protected LauncherService(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }
}
