/*
 * Bundles the six collaborators the pro settings section is built from into one holder. The
 * constructor only stores them in public final fields. These are exactly the values ProSection's
 * constructor takes, so a section can be built straight from its fields.
 */
package app.launcher;

/**
 * What the pro section of the settings is built from.
 */
public final class ProSectionDeps {
    public final PurchaseManager purchaseManager;
    public final AppPreferences preferences;
    public final ScreenContext screenContext;
    public final FeatureFlags featureFlags;
    public final ThemeManager themeManager;
    public final GestureSettings gestureSettings;

    public ProSectionDeps(PurchaseManager purchaseManager, AppPreferences preferences, ScreenContext screenContext, FeatureFlags featureFlags, ThemeManager themeManager, GestureSettings gestureSettings) {
        this.purchaseManager = purchaseManager;
        this.preferences = preferences;
        this.screenContext = screenContext;
        this.featureFlags = featureFlags;
        this.themeManager = themeManager;
        this.gestureSettings = gestureSettings;
    }
}
