package app.launcher;

/**
 * A definition object of the container (see Definition); the index tells this family's apart.
 */
public class IndexedSupplier extends Definition {
    /**
     * Adds nothing to Definition; only the index passed up differs.
     */
    public IndexedSupplier(int index) {
        super(index);
    }
}
