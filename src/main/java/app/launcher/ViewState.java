package app.launcher;

/**
 * Whether a view was already shown once, so it fades in only the first time.
 */
public final class ViewState {
    /**
     * Java's default makes a new ViewState start as not shown.
     */
    public boolean shown;
}
