package app.launcher;

/**
 * An app as the launcher lists it: the profile it belongs to.
 */
public final class AppEntry {
    public final LauncherUser user;

    /**
     * The profile is stored as given, with no null check.
     */
    public AppEntry(LauncherUser user) {
        this.user = user;
    }
}
