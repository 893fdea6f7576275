package app.launcher;

/**
 * Tells whether the work it guards was cancelled by its parent.
 */
public final class Guard {
    public boolean parentCancelled;

    public boolean isCancelledOnParent() {
        // False until parentCancelled is assigned; this only reports the flag.
        return parentCancelled;
    }
}
