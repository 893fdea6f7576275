/*
 * Bundles the store, callbacks, preferences and scheduler used by the rate prompt into one
 * immutable holder; the constructor takes store before callbacks, unlike the field order.
 */
package app.launcher;

public final class RatePromptDeps {
    public final RatePromptCallbacks callbacks;
    public final RatePromptStore store;
    public final RatePromptPreferences preferences;
    public final RatePromptScheduler scheduler;

    public RatePromptDeps(RatePromptStore store, RatePromptCallbacks callbacks,
                          RatePromptPreferences preferences, RatePromptScheduler scheduler) {
        this.store = store;
        this.callbacks = callbacks;
        this.preferences = preferences;
        this.scheduler = scheduler;
    }
}
