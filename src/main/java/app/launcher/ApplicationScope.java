package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The app-wide coroutine scope: work runs on the default dispatcher under the app's job.
 */
public class ApplicationScope implements CoroutineScope {
    public final Job job;

    public ApplicationScope(Job job) {
        this.job = job;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Built on each call around the one job, so cancelling that job cancels everything
        // launched here.
        return job.plus(Dispatchers.getDefault());
    }
}
