package app.launcher;

/**
 * Holds only constants. Being abstract, it is never instantiated directly.
 */
public abstract class Qualifiers {
    // The container's root scope, which every definition here belongs to.
    public static final ScopeQualifier ROOT = new ScopeQualifier("_root_");
}
