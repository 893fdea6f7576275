/*
 * Sends each published set of purchases to every observer registered so far.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The user's purchases; every registered observer is told each new set.
 */
public final class DefaultPurchaseRepository implements PurchaseRepository {
    public final Observers purchaseObservers = new Observers();

    public void publish(Collection entries) {
        // The loop walks a copy of the listener list. An observer that registers another during
        // update causes no ConcurrentModificationException, and the newcomer misses this set.
        for (PurchasesObserver observer : new ArrayList<>(purchaseObservers.listeners)) {
            observer.update(entries);
        }
    }

    public static final class Observers {
        final List<PurchasesObserver> listeners = new ArrayList<>();

        public void registerListener(PurchasesObserver listener) {
            listeners.add(listener);
        }
    }
}
