package app.launcher;

public class ScopeProviderImpl implements ScopeProvider {
}
