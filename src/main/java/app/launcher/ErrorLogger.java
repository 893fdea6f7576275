package app.launcher;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

/**
 * Logs errors the launcher recovers from; small helpers shared by the launcher's classes.
 */
public final class ErrorLogger {

    public static void log(Throwable error) {
        // Logs at error level with the stack trace; the error is not rethrown.
        Log.e("Launcher", "Recovered error", error);
    }

    /** The nearest whole number (halves round up). */
    public static int round(float value) {
        // Halves go toward positive infinity: 2.5 gives 3, -2.5 gives -2.
        return Math.round(value);
    }

    /** The drawable an image view shows, or null. */
    public static Drawable drawableOf(ImageView view) {
        return view.getDrawable();
    }
}
