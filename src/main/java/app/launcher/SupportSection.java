package app.launcher;

import bitpit.launcher.R;

/**
 * A settings section shown as one entry of the root settings screen.
 */
public final class SupportSection extends SettingsSection {
    public final SupportContact supportContact;

    public SupportSection(ScreenContext context, SupportContact supportContact) {
        super(context, "KEY_SCREEN_SUPPORT");
        this.titleRes = R.string.pref_section_support;
        this.supportContact = supportContact;
    }
}
