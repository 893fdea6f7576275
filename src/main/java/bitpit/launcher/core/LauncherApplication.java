package bitpit.launcher.core;

import android.app.Application;

/**
 * The app's Application: the manifest names it, so Android creates it before any activity.
 */
public class LauncherApplication extends Application {
    public static final Companion Companion = new Companion();
    public static boolean isDarkTheme;

    public static final class Companion {
    }
}
