package app.launcher;

/**
 * The app installation a remote-config fetch is made for.
 */
public final class Installations {
    public final String id;

    public Installations(String id) {
        this.id = id;
    }
}
