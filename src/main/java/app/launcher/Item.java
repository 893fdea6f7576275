package app.launcher;

/**
 * An item of a grid, told apart by its id.
 */
public final class Item {
    public final long id;

    public Item(long id) {
        this.id = id;
    }

    /**
     * Items with the same id are equal, and hashCode uses the same id, so the two agree as HashMap
     * and HashSet need.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Item && ((Item) obj).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
