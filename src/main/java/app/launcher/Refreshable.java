package app.launcher;

/**
 * Something whose content can be loaded again.
 */
public interface Refreshable {
    /**
     * Returns nothing, so the call itself does not report when a reload finishes.
     */
    void refresh();
}
