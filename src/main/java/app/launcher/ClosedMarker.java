package app.launcher;

/**
 * What a closed and empty {@link TaskChannel} gives when polled, with the cause it was closed with.
 */
public final class ClosedMarker {
    public final Throwable cause;

    /**
     * The cause is stored as given, null included.
     */
    public ClosedMarker(Throwable cause) {
        this.cause = cause;
    }
}
