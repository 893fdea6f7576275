package app.launcher;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

public abstract class MediaControllers {
    /**
     * The controller's package and its playback state, e.g. "com.example.player playing".
     */
    public static String describe(MediaController controller) {
        PlaybackState state = controller.getPlaybackState();
        String stateName = state == null ? "idle" : state.getState() == PlaybackState.STATE_PLAYING ? "playing" : "paused";
        return controller.getPackageName() + " " + stateName;
    }
}
