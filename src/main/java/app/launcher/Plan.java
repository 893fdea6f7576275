package app.launcher;

/**
 * A purchase plan, named by its product id.
 */
public final class Plan {
    public final String id;

    public Plan(String id) {
        this.id = id;
    }
}
