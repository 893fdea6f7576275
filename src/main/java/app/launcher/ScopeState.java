package app.launcher;

/**
 * Scope state a decline is handled in.
 */
public class ScopeState {
}
