package app.launcher;

/**
 * Holds the colour currently chosen.
 */
public final class Host {
    /**
     * Mutable: whoever holds this host reads the colour chosen last.
     */
    public int color;

    public Host(int color) {
        this.color = color;
    }
}
