package app.launcher;

/**
 * A request, told apart by its code (the request code of a permission request).
 */
public final class Request {
    /**
     * Compare codes rather than instances, because this class keeps identity equality.
     */
    public final int code;

    public Request(int code) {
        this.code = code;
    }
}
