package app.launcher;

import android.os.Build;

/**
 * Facts about the platform the launcher runs on.
 */
public final class Platform {
    /** The API level of the device. */
    public static int sdkInt = Build.VERSION.SDK_INT;
    /** Bundles read parcelables by their class (getParcelable(key, Class)) from Android 13 on. */
    public static final boolean useTypedBundle = Build.VERSION.SDK_INT >= 33;
}
