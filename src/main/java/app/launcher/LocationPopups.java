package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * Items of a pop-up list.
 */
public final class LocationPopups {

    /**
     * An option the user can pick, keyed so the pick can be told; mask bit 4 leaves out the
     * detail. The other arguments are left at their defaults by the callers.
     */
    public static void addOption(HelpItemList popup, Object key, CharSequence text,
            CharSequence detail, Drawable icon, Object arg5, Object arg6, boolean flag7,
            boolean flag8, Object arg9, Object arg10, int mask) {
        // Mask bit 4 marks the detail as not given, so the option then shows no detail, whatever
        // was passed.
        if ((mask & 4) != 0) {
            detail = null;
        }
        popup.add("option", text, detail, 0, new PopupOption(key, icon));
    }
}
