package app.launcher;

/**
 * Icon settings: the screen density icons are loaded for.
 */
public final class IconConfig extends Config {
    public final int iconDpi;

    /**
     * The density is stored as given; no range is checked here.
     */
    public IconConfig(int iconDpi) {
        this.iconDpi = iconDpi;
    }
}
