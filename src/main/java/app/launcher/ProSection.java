/*
 * Defines the pro entry of the root settings screen. The constructor hands the screen context and
 * the fixed key "KEY_SCREEN_PRO" to SettingsSection, then sets the inherited title resource and
 * stores five collaborators in public final fields.
 */
package app.launcher;

import bitpit.launcher.R;

/**
 * A settings section shown as one entry of the root settings screen.
 */
public final class ProSection extends SettingsSection {
    public final FeatureFlags featureFlags;
    public final PurchaseManager purchaseManager;
    public final AppPreferences preferences;
    public final ThemeManager themeManager;
    public final GestureSettings gestureSettings;

    public ProSection(ScreenContext context, FeatureFlags featureFlags, PurchaseManager purchaseManager, AppPreferences preferences, ThemeManager themeManager, GestureSettings gestureSettings) {
        super(context, "KEY_SCREEN_PRO");
        this.titleRes = R.string.pref_section_pro;
        this.featureFlags = featureFlags;
        this.purchaseManager = purchaseManager;
        this.preferences = preferences;
        this.themeManager = themeManager;
        this.gestureSettings = gestureSettings;
    }
}
