package app.launcher;

/**
 * A user property to set on the tracker: its name and value; extras, once and flags travel with it.
 */
public final class UserPropertyCommand {
    public final AnalyticsTracker tracker;
    public final Object extras;
    public final String name;
    public final String value;
    public final boolean once;
    public final int flags;

    /**
     * Stores every argument as given, nulls included; the final fields fix them after
     * construction.
     */
    public UserPropertyCommand(AnalyticsTracker tracker, Object extras, String name, String value, boolean once, int flags) {
        this.tracker = tracker;
        this.extras = extras;
        this.name = name;
        this.value = value;
        this.once = once;
        this.flags = flags;
    }
}
