/*
 * Bundles the five collaborators an about section is built from, all fixed at construction:
 * purchase manager, version info, screen context, link opener and feedback sender.
 */
package app.launcher;

/**
 * What the about section of the settings is built from.
 */
public final class AboutSectionDeps {
    public final PurchaseManager purchaseManager;
    public final VersionInfo versionInfo;
    public final ScreenContext screenContext;
    public final LinkOpener linkOpener;
    public final FeedbackSender feedbackSender;

    /**
     * Each argument is stored as given, with no null check.
     */
    public AboutSectionDeps(PurchaseManager purchaseManager, VersionInfo versionInfo, ScreenContext screenContext, LinkOpener linkOpener, FeedbackSender feedbackSender) {
        this.purchaseManager = purchaseManager;
        this.versionInfo = versionInfo;
        this.screenContext = screenContext;
        this.linkOpener = linkOpener;
        this.feedbackSender = feedbackSender;
    }
}
