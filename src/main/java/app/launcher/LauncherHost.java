package app.launcher;

import android.view.View;

/**
 * The launcher host whose callback views are attached to.
 */
public class LauncherHost {
    public Callback callback;

    /** Receives the views attached to the host. */
    public interface Callback {
        void attach(View view);
    }
}
