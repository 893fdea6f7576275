package app.launcher;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * What delayed tasks run for: the context, the clock and the logger.
 */
public interface TaskHost {
    Context getContext();

    Clock getClock();

    /**
     * The logger's errorLog writes at Log.ERROR under the logger's tag.
     */
    TaskLogger getLogger();
}
