package app.launcher;

/**
 * A key told apart by its id.
 */
public final class Key {
    public final int id;

    public Key(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Key && ((Key) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
