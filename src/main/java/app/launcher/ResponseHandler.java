package app.launcher;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ends a fetch chain with the original fetch response once the stored data has been read.
 */
public final class ResponseHandler implements Continuation<Data, Task<FetchResponse>> {
    public final FetchResponse response;

    public ResponseHandler(int kind, FetchResponse response) {
        this.response = response;
    }

    @Override
    public Task<FetchResponse> then(Task<Data> read) {
        // The read's own result is dropped. A failed read passes its exception on instead of the
        // response.
        return read.isSuccessful() ? Tasks.forResult(response) : Tasks.forException(read.getException());
    }
}
