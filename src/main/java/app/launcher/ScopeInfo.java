package app.launcher;

/**
 * Scope a keyed suspending call runs in.
 */
public class ScopeInfo {
}
