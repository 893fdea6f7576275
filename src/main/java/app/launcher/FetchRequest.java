package app.launcher;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A fetch asked for; result completes with the fetch response or its failure.
 */
public final class FetchRequest {
    /**
     * One per request; a TaskCompletionSource can be completed only once.
     */
    public final TaskCompletionSource<FetchResponse> result = new TaskCompletionSource<>();
}
