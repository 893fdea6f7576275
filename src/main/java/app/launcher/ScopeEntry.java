package app.launcher;

/**
 * A permission scope: its name and value.
 */
public final class ScopeEntry {
    /**
     * No equals override, so entries in ScopeStore's HashSet compare by identity.
     */
    public final String name;
    public final String value;

    public ScopeEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
