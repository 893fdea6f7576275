/*
 * Declares callbacks for media3 player events such as audio attributes, cues, loading, media item
 * transitions, play-when-ready, playback state, errors, position discontinuities, repeat and
 * shuffle modes, timeline, tracks and video size. Each callback receives the new value or event
 * details. None of the methods has a default body, so an implementation must supply every one.
 */
package app.launcher;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

public interface PlayerListener {
    void onAudioAttributesChanged(AudioAttributes audioAttributes);

    /**
     * The List is raw, so implementations must cast its elements themselves.
     */
    void onCues(List list);

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onIsLoadingChanged(boolean z);

    void onLoadingChanged(boolean z);

    void onMediaItemTransition(MediaItem mediaItem, int i);

    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onPlayWhenReadyChanged(int i, boolean z);

    void onStateChanged(int i, boolean z);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    void onPlaybackStateChanged(int i);

    void onPlayerError(PlaybackException playbackException);

    void onPlayerErrorChanged(PlaybackException playbackException);

    void onPositionDiscontinuity(int i, int i2);

    /**
     * Takes an int followed by two PositionInfo values, while onPositionDiscontinuity takes only
     * two ints.
     */
    void onPositionDiscontinuityInfo(int i, PositionInfo positionInfo, PositionInfo positionInfo2);

    void onRenderedFirstFrame();

    void onRepeatModeChanged(int i);

    void onShuffleModeChanged(int i);

    void onSkipSilenceEnabledChanged(boolean z);

    void onTimelineChanged(Timeline timeline);

    void onTracksChanged(Tracks tracks);

    void onVideoSizeChanged(VideoSize videoSize);
}
