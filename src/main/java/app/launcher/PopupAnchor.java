package app.launcher;

/**
 * The view a popup is anchored to.
 */
public class PopupAnchor {
}
