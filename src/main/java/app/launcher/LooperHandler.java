package app.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on a given looper; kind tells which of the launcher's handlers it is.
 */
public class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        // Messages sent to this handler run on the given looper's thread.
        super(looper);
        this.kind = kind;
    }
}
