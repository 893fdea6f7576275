package app.launcher;

/**
 * The fetch work's client.
 */
public final class Work {
    public final ConfigClient client;

    public Work(ConfigClient client) {
        this.client = client;
    }
}
