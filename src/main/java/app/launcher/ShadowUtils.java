/*
 * Builds ShadowDrawable wrappers around drawables, reading the shadow radius and the x and y
 * offsets from integer resources. The final constructor flag is the inverse of
 * LauncherApplication.isDarkTheme.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import bitpit.launcher.R;
import bitpit.launcher.core.LauncherApplication;

public final class ShadowUtils {

    /**
     * Loads resId through ContextCompat at scale 1.0 with the theme's shadowColorOnWallpaper
     * color; shadowUtils is used only for getClass, which throws NullPointerException on null.
     */
    public static ShadowDrawable createForIcon(ShadowUtils shadowUtils, int resId,
            Context context) {
        shadowUtils.getClass();
        return createShadowedDrawable(ContextCompat.getDrawable(context, resId), context, 1.0f,
                ThemeUtils.resolveColor(context, R.attr.shadowColorOnWallpaper, null, 6));
    }

    public static ShadowDrawable createShadowedDrawable(Drawable drawable, Context context,
            float scale, int shadowColor) {
        Resources resources = context.getResources();
        int radius = resources.getInteger(R.integer.shadow_radius);
        int dx = resources.getInteger(R.integer.shadow_dx);
        int dy = resources.getInteger(R.integer.shadow_dy);
        // getClass throws if Companion is null; isDarkTheme is then read as a static field.
        LauncherApplication.Companion.getClass();
        return new ShadowDrawable(drawable, radius, dx, dy, shadowColor, scale,
                !LauncherApplication.isDarkTheme);
    }
}
