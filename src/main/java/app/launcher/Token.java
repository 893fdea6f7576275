package app.launcher;

/**
 * A definition object of the container (see Definition); the index tells this family's apart.
 */
public class Token extends Definition {
    public Token(int index) {
        // The index is kept by Definition; this class adds nothing else.
        super(index);
    }
}
