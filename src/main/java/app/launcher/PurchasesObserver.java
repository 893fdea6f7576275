package app.launcher;

import java.util.Collection;

/**
 * Told the user's purchases each time they change.
 */
public interface PurchasesObserver {
    /**
     * Raw Collection, so the element type is not checked at compile time.
     */
    void update(Collection entries);
}
