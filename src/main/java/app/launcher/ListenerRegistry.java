/*
 * Keeps observers in a copy-on-write list, so iterating over them is unaffected by concurrent adds
 * and removes.
 */
package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers registered for changes.
 */
public class ListenerRegistry {
    public final CopyOnWriteArrayList<ObserverBase> observers = new CopyOnWriteArrayList<>();

    public void add(ObserverBase observer) {
        observers.add(observer);
    }

    public void remove(ObserverBase observer) {
        observers.remove(observer);
    }
}
