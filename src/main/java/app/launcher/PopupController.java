/*
 * Contract for a popup that can be shown, dismissed, queried and anchored.
 */
package app.launcher;

public interface PopupController {
    boolean isShowing();
    void dismiss();
    void show();

    PopupAnchor getAnchorView();
}
