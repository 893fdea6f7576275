package app.launcher;

/**
 * Told that an owner changed.
 */
public interface OwnerListener {
    /**
     * Gets the changed owner, so one listener can serve several owners.
     */
    void onOwnerChanged(Owner owner);
}
