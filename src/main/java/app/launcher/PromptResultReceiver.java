package app.launcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the review dialog's result on the handler's thread and completes the review flow.
 */
public final class PromptResultReceiver extends ResultReceiver {
    public final TaskCompletionSource completion;

    public PromptResultReceiver(int kind, Handler handler, TaskCompletionSource completion) {
        super(handler);
        this.completion = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // trySetResult ignores a second completion, so a repeated result does not throw. The code
        // and data are not read.
        completion.trySetResult(null);
    }
}
