package app.launcher;

/**
 * A purchase plan, named by its product id.
 */
public final class Plan {
    public final String id;

    public Plan(String id) {
        this.id = id;
    }

    /** Plans compare and hash by their product id. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Plan && ((Plan) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        // id must not be null: equals and hashCode both use it.
        return id.hashCode();
    }
}
