/*
 * Makes the about entry of the root settings screen: it registers under the key KEY_SCREEN_ABOUT
 * with the about title and keeps the four collaborators it is given.
 */
package app.launcher;

import bitpit.launcher.R;

/**
 * A settings section shown as one entry of the root settings screen.
 */
public final class AboutSection extends SettingsSection {
    public final PurchaseManager purchaseManager;
    public final VersionInfo versionInfo;
    public final LinkOpener linkOpener;
    public final FeedbackSender feedbackSender;

    public AboutSection(ScreenContext context, PurchaseManager purchaseManager, VersionInfo versionInfo, LinkOpener linkOpener, FeedbackSender feedbackSender) {
        // The base constructor takes the context and key; titleRes, inherited from
        // SettingsSection, is set only after it returns.
        super(context, "KEY_SCREEN_ABOUT");
        this.titleRes = R.string.pref_section_about;
        this.purchaseManager = purchaseManager;
        this.versionInfo = versionInfo;
        this.linkOpener = linkOpener;
        this.feedbackSender = feedbackSender;
    }
}
