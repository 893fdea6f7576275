package app.launcher;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import com.google.common.collect.ImmutableList;

/**
 * Tracks the queue of media periods, oldest first.
 */
public class PeriodTracker {
    /**
     * Starts empty; replaced whole, since an ImmutableList cannot be changed.
     */
    public ImmutableList<MediaPeriodId> periodQueue = ImmutableList.of();
}
