package app.launcher;

/**
 * Names a scope of the container; its text is its value.
 */
public final class ScopeQualifier {
    public final String value;

    public ScopeQualifier(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The value itself, so "_root_" prints as _root_.
        return value;
    }
}
