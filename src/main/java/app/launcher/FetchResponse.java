package app.launcher;

/**
 * A remote-config fetch's answer: status 0 means new values were fetched into data; any other
 * status carries no new data.
 */
public final class FetchResponse {
    public final int status;
    /**
     * Final: a response never changes after it is built.
     */
    public final Data data;

    public FetchResponse(int status, Data data) {
        this.status = status;
        this.data = data;
    }
}
