package app.launcher;

/**
 * A settings screen part whose items are bound by its controller.
 */
public final class PreferenceHost {
    /**
     * Binds every item of this part; set once.
     */
    public final PreferenceController controller;

    public PreferenceHost(PreferenceController controller) {
        this.controller = controller;
    }
}
