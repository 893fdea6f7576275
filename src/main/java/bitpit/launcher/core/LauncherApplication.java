package bitpit.launcher.core;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.launcher.ActionDispatcher;
import app.launcher.IndexedInvoker;
import app.launcher.OperationExecutor;
import app.launcher.SettingsStore;
import app.launcher.TaskRegistry2;
import bitpit.launcher.niagarald.RefreshNiagaraldUserDataWorker;

import java.util.concurrent.TimeUnit;

/**
 * The app's Application: the manifest names it, so Android creates it before any activity. As
 * WorkManager's configuration provider it starts WorkManager itself.
 */
public class LauncherApplication extends Application implements Configuration.Provider {
    public static final Companion Companion = new Companion();
    // Whether the configuration is in night mode: set at start and on each configuration change.
    public static boolean isDarkTheme;
    // The dependency container, started in onCreate.
    public static OperationExecutor container;

    public static final class Companion {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before anything else in the app starts.
        isDarkTheme = isNight(getResources().getConfiguration());
        // The settings store gets its preferences before the container starts below.
        SettingsStore.INSTANCE.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        OperationExecutor screens = new OperationExecutor(false);
        // Each executor is filled before start receives it.
        new ActionDispatcher(17).invoke(screens);
        OperationExecutor services = new OperationExecutor(false);
        new IndexedInvoker(4).invoke(services);
        container = OperationExecutor.start(this, TaskRegistry2.instance, screens, services);
        // The account token's refresh (RefreshUserDataTask) runs in the background once a day.
        PeriodicWorkRequest refresh = new PeriodicWorkRequest.Builder(
                RefreshNiagaraldUserDataWorker.class, 1, TimeUnit.DAYS).build();
        // KEEP leaves an already enqueued refresh_user_data work in place, so each app start does
        // not reset its schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("refresh_user_data",
                ExistingPeriodicWorkPolicy.KEEP, refresh);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isDarkTheme = isNight(newConfig);
    }

    private static boolean isNight(android.content.res.Configuration configuration) {
        // uiMode also carries type bits, so the night bits are masked out first; an undefined
        // night mode counts as day.
        return (configuration.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager's default settings.
        return new Configuration.Builder().build();
    }
}
