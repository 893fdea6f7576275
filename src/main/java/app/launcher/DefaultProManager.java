/*
 * Decides pro status from the billing store's owned purchases.
 */
package app.launcher;

import purchase.StoreClient;

/**
 * Pro is held while the billing store has an owned purchase.
 */
public final class DefaultProManager implements ProManager {
    public final StoreClient store;
    public final Analytics analytics;

    public DefaultProManager(StoreClient store, AnalyticsTracker tracker) {
        this.store = store;
        // Analytics is built here around the given tracker, not injected.
        this.analytics = new Analytics(tracker);
    }

    public boolean isPro() {
        // Any owned purchase at all grants pro; an empty owned collection means not pro.
        return !store.getOwned().isEmpty();
    }

    public static final class Analytics {
        public final AnalyticsTracker tracker;

        Analytics(AnalyticsTracker tracker) {
            this.tracker = tracker;
        }
    }
}
