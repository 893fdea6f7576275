package app.launcher;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * The timestamp of an {@link AudioTrack}, read into one reused {@link AudioTimestamp}.
 */
public final class TrackTimestamp {
    public final AudioTrack audioTrack;
    /**
     * Each read overwrites this one instance, so copy any values you need to keep.
     */
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();

    public TrackTimestamp(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
