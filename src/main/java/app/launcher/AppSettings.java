package app.launcher;

/**
 * The app's own settings.
 */
public interface AppSettings {
    /**
     * AppInfo creates the id on the first call and returns the stored one afterwards.
     */
    String getUserId();
}
