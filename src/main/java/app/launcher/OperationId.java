package app.launcher;

/**
 * A definition object of the container (see Definition); the index tells this family's apart.
 */
public class OperationId extends Definition {
    public OperationId(int index) {
        // The index tells which of this family's definitions it is.
        super(index);
    }
}
