package app.launcher;

/**
 * Where a location pop-up puts an item: the favorites on the home screen or the list of all apps.
 */
public enum PopupLocation {
    HOME,
    ALL
}
