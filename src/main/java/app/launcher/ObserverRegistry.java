package app.launcher;

import java.util.ArrayList;

/**
 * Shared static state: a list of {@link RegistryObserver} entries, a volatile array of them
 * and a shared {@link RegistryHandle} instance.
 */
public abstract class ObserverRegistry {

    /**
     * Guarded by lock; snapshot holds an array form for readers that skip the lock.
     */
    public static final ArrayList<RegistryObserver> observers = new ArrayList<RegistryObserver>();

    // Initialised empty.
    public static volatile RegistryObserver[] snapshot = new RegistryObserver[0];

    public static final RegistryHandle lock = new RegistryHandle();
}
