/*
 * Runnable that drives a database-backed TrackingLiveData along two paths chosen by mode. The
 * refresh path registers an invalidation observer once, then recomputes and posts the value while
 * the data is marked invalid. The invalidation path marks the data invalid and schedules a refresh
 * on the database query executor. Both paths coordinate through the atomic flags
 * registeredObserver, computing and invalid on the live data.
 */
package app.launcher;

import androidx.room.InvalidationTracker;

import java.util.concurrent.Executor;

public final class LiveDataTask implements Runnable{

    /**
     * 0 selects the refresh path; every other value selects the invalidation path.
     */
    public final int mode;
    public final TrackingLiveData liveData;

    public LiveDataTask(TrackingLiveData liveData, int mode) {
        this.mode = mode;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TrackingLiveData liveData = this.liveData;
                boolean compute = false;
                // compareAndSet lets only the first refresh task register the observer, even when
                // several tasks race.
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    compute = true;
                }
                if (compute) {
                    InvalidationTracker tracker = liveData.database.getInvalidationTracker();
                    tracker.getClass();
                    tracker.addObserver(
                            new InvalidationTracker.WeakObserver(tracker, liveData.observer));
                }
                do {
                    compute = false;
                    // Only one thread computes at a time; a task that loses this race skips
                    // computing and leaves it to the winner.
                    if (liveData.computing.compareAndSet(false, true)) {
                        try {
                            Object value = null;
                            int computed = 0;
                            // Each pass clears invalid before computing, so an invalidation
                            // arriving mid-compute forces another pass; only the last value is
                            // posted.
                            while (liveData.invalid.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call();
                                    computed = 1;
                                } catch (Exception e) {
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (computed == 1) {
                                liveData.postValue(value);
                            }
                            compute = computed == 1;
                        } finally {
                            liveData.computing.set(false);
                        }
                    }
                } while (compute && liveData.invalid.get());
                return;
            }
            default: {
                TrackingLiveData liveData = this.liveData;
                boolean hasObservers = liveData.hasActiveObservers();


                // Only the false-to-true change schedules a refresh, so repeated invalidations
                // merge; without active observers invalid stays true for a later refresh.
                if (liveData.invalid.compareAndSet(false, true)) {
                    if (hasObservers) {
                        Executor executor = liveData.database.getQueryExecutor();
                        executor.execute(liveData.refreshRunnable);
                    }
                }
            }
        }
    }
}
