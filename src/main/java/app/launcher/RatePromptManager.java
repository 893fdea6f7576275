package app.launcher;

import android.os.Handler;

/**
 * Runs the review flow; its results are posted on handler.
 */
public final class RatePromptManager {
    public final Handler handler;

    public RatePromptManager(Handler handler) {
        // Results are posted on this handler, so they arrive on its looper's thread.
        this.handler = handler;
    }
}
