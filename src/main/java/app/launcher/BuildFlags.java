package app.launcher;

/**
 * A constant false lets javac drop code placed under if (ENABLED).
 */
public abstract class BuildFlags {
    // Whether this build has the optional feature; this build does not.
    public static final boolean ENABLED = false;
}
