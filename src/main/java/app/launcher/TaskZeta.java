package app.launcher;

/**
 * A definition object of the container (see Definition); the index tells this family's apart.
 */
public class TaskZeta extends Definition {
    /**
     * The index is kept by Definition; this class adds nothing else.
     */
    public TaskZeta(int index) {
        super(index);
    }
}
