package app.launcher;

import android.os.UserHandle;

/**
 * A user profile apps are installed in.
 */
public final class LauncherUser {
    public final UserHandle handle;

    public LauncherUser(UserHandle handle) {
        this.handle = handle;
    }
}
