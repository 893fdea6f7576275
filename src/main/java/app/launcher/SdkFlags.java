package app.launcher;

import android.os.Build;

/**
 * Platform features that depend on the Android version.
 */
public final class SdkFlags {
    /** Posting notifications is a runtime permission from Android 13 on. */
    public static final boolean NOTIFICATIONS_ENABLED = Build.VERSION.SDK_INT >= 33;
}
