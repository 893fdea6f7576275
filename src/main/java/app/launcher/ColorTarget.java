package app.launcher;

/**
 * Something drawn in a colour that can change.
 */
public interface ColorTarget {
    /**
     * ColorUpdater calls this with the host's colour.
     */
    void setColor(int color);
}
