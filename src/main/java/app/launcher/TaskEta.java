package app.launcher;

/**
 * A definition object of the container (see Definition); the index tells this family's apart.
 */
public class TaskEta extends Definition {
    /**
     * The index is kept by Definition; this class adds nothing else.
     */
    public TaskEta(int index) {
        super(index);
    }
}
