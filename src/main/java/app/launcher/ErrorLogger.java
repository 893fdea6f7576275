package app.launcher;

import android.util.Log;

/**
 * Logs errors the launcher recovers from.
 */
public final class ErrorLogger {

    public static void log(Throwable error) {
        Log.e("Launcher", "Recovered error", error);
    }
}
