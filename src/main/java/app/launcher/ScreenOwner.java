package app.launcher;

/**
 * What shows the settings screens: opens the screen registered under a key.
 */
public interface ScreenOwner {
    void openScreen(String key);
}
