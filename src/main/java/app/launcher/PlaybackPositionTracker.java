package app.launcher;

import android.media.AudioTrack;

/**
 * Keeps the polling mode and polling interval for the timestamps of an {@link AudioTrack}.
 */
public final class PlaybackPositionTracker {
  public final TrackTimestamp timestamp;

  public int mode;

  public long intervalUs;
  public long framePositionUs;
  public long startTimeUs;
  public long lastPositionUs;

  /** Creates a new position tracker for the given track and resets it. */
  public PlaybackPositionTracker(AudioTrack audioTrack) {
    timestamp = new TrackTimestamp(audioTrack);
    reset();
  }

  /** Resets the position tracker to its initial mode. */
  public final void reset() {
    // Guarded so that mode 0 is set only when a timestamp exists.
    if (timestamp != null) {
      setMode(0);
    }
  }

  /** Switches to the given mode and sets the polling interval that belongs to it. */
  public final void setMode(int mode) {
    // Modes 0 and 1 poll every 10 ms, 2 and 3 every 10 s, 4 every 500 ms; any other mode throws.
    this.mode = mode;
    switch (mode) {
      case 0:
        // Only mode 0 resets the position fields. The start time is nanoTime converted to
        // microseconds, for example 5,000,000 ns gives 5,000 µs.
        framePositionUs = 0;
        lastPositionUs = -1;
        startTimeUs = System.nanoTime() / 1000;
        intervalUs = 10000;
        break;
      case 1:
        intervalUs = 10000;
        break;
      case 2:
      case 3:
        intervalUs = 10 * 1000 * 1000;
        break;
      case 4:
        intervalUs = 500 * 1000;
        break;
      default:
        throw new IllegalStateException();
    }
  }
}
