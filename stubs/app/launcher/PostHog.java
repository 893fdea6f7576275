package app.launcher;

import android.util.Log;

/**
 * Stand-in for the PostHog analytics SDK's logger (not served here): debug lines go to Android's log.
 */
public final class PostHog {
    public static final Logger lock = new Logger();

    public static final class Logger {
        public void debug(String message) {
            Log.d("PostHog", message);
        }
    }
}
