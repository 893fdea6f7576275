package app.launcher;

/**
 * A definition object of the container (see Definition); the index tells this family's apart.
 */
public class TaskBeta extends Definition {
    /**
     * The index is kept by Definition; this class adds nothing else.
     */
    public TaskBeta(int index) {
        super(index);
    }
}
