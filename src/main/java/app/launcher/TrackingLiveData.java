/*
 * Ties a Room InvalidationTracker observer to LiveData. A change to any watched table sends
 * invalidationRunnable to the main thread, and becoming active queues refreshRunnable on the
 * database's query executor. Both runnables are LiveDataTask instances that are given this object,
 * so they can reach the three atomic flags it exposes; invalid starts true.
 */
package app.launcher;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;

import bitpit.launcher.savesystem.Database;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data computed from the database and recomputed whenever one of its tables changes.
 */
public final class TrackingLiveData extends LiveData<Object> {

    public final Database database;
    public final Callable<?> computeFunction;
    public final InvalidationTracker.Observer observer;
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean registeredObserver = new AtomicBoolean(false);
    public final Runnable refreshRunnable = new LiveDataTask(this, 0);
    public final Runnable invalidationRunnable = new LiveDataTask(this, 1);

    public TrackingLiveData(Database database, Callable<?> computeFunction, String[] tables) {
        this.database = database;
        this.computeFunction = computeFunction;
        // The observer watches only the tables passed in, and onInvalidated may run off the main
        // thread, so it only hands invalidationRunnable to the main thread.
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                ArchTaskExecutor.getInstance().executeOnMainThread(invalidationRunnable);
            }
        };
    }

    /**
     * Only widens LiveData's protected postValue to public, so code outside the class can post
     * computed results.
     */
    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }

    @Override
    protected void onActive() {
        // LiveData calls onActive on the main thread, so the refresh is queued on the database's
        // executor rather than run here.
        database.getQueryExecutor().execute(refreshRunnable);
    }
}
