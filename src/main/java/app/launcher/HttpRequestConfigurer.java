package app.launcher;

import android.util.Log;

public abstract class HttpRequestConfigurer {
    // Writes a line to the app's log under the HTTP tag.
    public static void log(String message) {
        // Debug level; filter on the Http tag to see these lines.
        Log.d("Http", message);
    }
}
