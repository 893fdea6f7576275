package app.launcher;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Definitions of the app's settings: 26 the app's default SharedPreferences, 28 the settings store
 * object; other indexes build their type from the container.
 */
public class IndexedFactory extends Definition {
    public IndexedFactory(int index) {
        super(index);
    }

    @Override
    public Object invoke(OperationExecutor container, Class type) {
        // Only 26 and 28 are built here; every other index falls back to Definition.
        switch (index) {
            case 26:
                Context context = container.context;
                // The platform caches the default preferences, so repeated calls share one
                // instance.
                return PreferenceManager.getDefaultSharedPreferences(context);
            case 28:
                // The same object comes back on every call; no new one is made.
                return SettingsStore.INSTANCE;
            default:
                return super.invoke(container, type);
        }
    }
}
