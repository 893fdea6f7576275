package app.launcher;

/**
 * An observer kept in the {@link ObserverRegistry}.
 */
public class RegistryObserver {
}
