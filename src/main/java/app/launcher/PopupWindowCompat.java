/*
 * Static pass-throughs to PopupWindow's overlap-anchor and window-layout-type getters and setters,
 * each forwarding its argument unchanged and returning the platform's value.
 */
package app.launcher;

import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
        popupWindow.setWindowLayoutType(i);
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }
}
