package app.launcher;

/**
 * A definition object of the container (see Definition); the index tells this family's apart.
 */
public class Key extends Definition {
    public Key(int index) {
        super(index);
    }
}
