/*
 * Callable that writes the given data into the store and returns that same data, so a chained task
 * receives it.
 */
package app.launcher;

import java.util.concurrent.Callable;

/**
 * Writes fetched data into the store.
 */
public final class StoreWriteTask implements Callable<Data> {
    public final ConfigStore store;
    public final Data data;

    public StoreWriteTask(ConfigStore store, int kind, Data data) {
        this.store = store;
        this.data = data;
    }

    @Override
    public Data call() {
        store.write(data);
        return data;
    }
}
