package app.launcher;

/**
 * What the support section of the settings is built from.
 */
public final class SupportSectionDeps {
    public final ScreenContext screenContext;
    public final SupportContact supportContact;

    public SupportSectionDeps(ScreenContext screenContext, SupportContact supportContact) {
        this.screenContext = screenContext;
        this.supportContact = supportContact;
    }
}
