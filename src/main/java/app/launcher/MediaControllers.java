package app.launcher;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

public abstract class MediaControllers {
    // The names of PlaybackState's states, by their STATE_ value (STATE_NONE 0 to
    // STATE_SKIPPING_TO_QUEUE_ITEM 11).
    private static final String[] STATE_NAMES = {"none", "stopped", "paused", "playing",
        "fast forwarding", "rewinding", "buffering", "error", "connecting", "skipping to previous",
        "skipping to next", "skipping to queue item"};

    /**
     * The controller's package and its playback state, e.g. "com.example.player playing".
     */
    public static String describe(MediaController controller) {
        PlaybackState state = controller.getPlaybackState();
        // A controller with no playback state reads as idle; otherwise the STATE_ value indexes
        // the table, so 3 gives "playing".
        String stateName = state == null ? "idle" : STATE_NAMES[state.getState()];
        return controller.getPackageName() + " " + stateName;
    }
}
