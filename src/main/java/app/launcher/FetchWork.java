package app.launcher;

/**
 * The remote-config fetch work: its client. (Named apart from the Work interface of the views.)
 */
public final class FetchWork {
    /**
     * Final: every fetch through this work uses the same client.
     */
    public final ConfigClient client;

    public FetchWork(ConfigClient client) {
        this.client = client;
    }
}
