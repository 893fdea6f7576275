package app.launcher;

/**
 * The app's component holding its theme.
 */
public final class AppComponent {
    public final Object themeSource;

    /**
     * Stored as given; its type is left open as Object.
     */
    public AppComponent(Object themeSource) {
        this.themeSource = themeSource;
    }
}
