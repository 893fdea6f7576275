package bitpit.launcher.core;

import android.app.Application;

import app.launcher.ActionDispatcher;
import app.launcher.IndexedInvoker;
import app.launcher.OperationExecutor;
import app.launcher.TaskRegistry2;

/**
 * The app's Application: the manifest names it, so Android creates it before any activity.
 */
public class LauncherApplication extends Application {
    public static final Companion Companion = new Companion();
    public static boolean isDarkTheme;
    // The dependency container, started in onCreate.
    public static OperationExecutor container;

    public static final class Companion {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OperationExecutor screens = new OperationExecutor(false);
        new ActionDispatcher(17).invoke(screens);
        OperationExecutor services = new OperationExecutor(false);
        new IndexedInvoker(4).invoke(services);
        container = OperationExecutor.start(this, TaskRegistry2.instance, screens, services);
    }
}
