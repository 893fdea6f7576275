/*
 * Answers permission checks against the held context.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app holds a permission.
 */
public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Any result other than PERMISSION_GRANTED, a denial included, gives false.
     */
    public boolean check(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
