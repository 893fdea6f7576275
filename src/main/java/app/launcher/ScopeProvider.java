package app.launcher;

public interface ScopeProvider {
}
