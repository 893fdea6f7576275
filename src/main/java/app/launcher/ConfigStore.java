package app.launcher;

import java.util.concurrent.Executor;

/**
 * Keeps the last fetched remote-config data; its tasks run on executor.
 */
public final class ConfigStore {
    public final Executor executor;
    private Data data;

    public ConfigStore(Executor executor) {
        this.executor = executor;
    }

    /**
     * Synchronized with read, so a reader sees the old data or the new, never a mix.
     */
    public synchronized void write(Data data) {
        this.data = data;
    }

    public synchronized Data read() {
        // Null until the first write.
        return data;
    }
}
