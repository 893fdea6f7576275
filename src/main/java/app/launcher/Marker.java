package app.launcher;

/**
 * A definition tag, like Key and Token (see Definition); the index tells them apart.
 */
public class Marker extends Definition {
    public Marker(int index) {
        super(index);
    }
}
