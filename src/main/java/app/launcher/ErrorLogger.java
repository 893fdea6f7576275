package app.launcher;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Small helpers shared by the launcher's classes.
 */
public final class ErrorLogger {

    /** The nearest whole number (halves round up). */
    public static int round(float value) {
        return Math.round(value);
    }

    /** The drawable an image view shows, or null. */
    public static Drawable drawableOf(ImageView view) {
        return view.getDrawable();
    }
}
