package app.launcher;

/**
 * The lifecycle state of a renderer.
 */
public enum RendererState {
    /**
     * The only constant, so a switch over this enum has one case.
     */
    DISABLED
}
