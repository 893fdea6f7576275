/*
 * Continuation chained after a store write: when the write task succeeded it yields a fresh
 * store.read() as the new task's result, and when it failed it passes the write's exception on as
 * a failed task instead of reading.
 */
package app.launcher;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * After the write, reads the data back from the store.
 */
public final class StoreReadTask implements Continuation<Data, Task<Data>> {
    public final ConfigStore store;
    public final Data data;

    public StoreReadTask(ConfigStore store, int kind, Data data) {
        this.store = store;
        this.data = data;
    }

    @Override
    public Task<Data> then(Task<Data> written) {
        return written.isSuccessful() ? Tasks.forResult(store.read()) : Tasks.forException(written.getException());
    }
}
