package app.launcher;

/**
 * The lock of the {@link ObserverRegistry}.
 */
public class RegistryHandle {
}
