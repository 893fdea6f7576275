package app.launcher;

import android.os.Build;

/**
 * Facts about the Android version the launcher runs on.
 */
public final class Platform {
    /** Bundles read parcelables by their class (getParcelable(key, Class)) from Android 13 on. */
    public static final boolean useTypedBundle = Build.VERSION.SDK_INT >= 33;
}
