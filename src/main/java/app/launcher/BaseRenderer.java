/*
 * Base for media renderers: the player drives it through fixed entry points, and subclasses supply
 * the name, readiness, rendering and format checks. enable hands it a sample stream, formats and a
 * time offset. readSource then pulls samples from that stream, shifts buffer timestamps and format
 * subsample offsets by that offset, and tracks the largest queued timestamp.
 * largestQueuedTimestampUs also marks the end: it is Long.MIN_VALUE at construction and after an
 * end-of-stream buffer, and hasReadStreamToEnd reports exactly that. Most lifecycle hooks are
 * empty so subclasses can override them.
 */
package app.launcher;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererCapabilities.Listener;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.SampleStream;

public abstract class BaseRenderer implements PlayerMessage.Target {
    public int state;
    public int rendererIndex;
    public Format[] formats;
    public RendererConfiguration rendererConfiguration;
    public boolean streamIsFinal;
    public SampleStream sampleStream;
    public long streamOffsetUs;
    public long readingPositionUs;
    /**
     * Long.MIN_VALUE means end of stream was read or nothing has been queued yet; otherwise it
     * holds the largest offset-adjusted buffer time seen.
     */
    public long largestQueuedTimestampUs;
    public final Object lock;
    public final int trackType;
    public final FormatHolder formatHolder;
    public Listener listener;
    /**
     * Set only while createRendererException calls supportsFormat, so a nested call skips the
     * check instead of recursing.
     */
    public boolean isCheckingFormat;
    public DecoderInput decoderInput;
    public RendererHost host;
    public RendererState rendererState;

    public BaseRenderer(int trackType) {
        this.lock = new Object();
        this.trackType = trackType;
        this.formatHolder = new FormatHolder();
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        this.rendererState = RendererState.DISABLED;
    }

    public void onPositionReset() {
    }

    public final boolean hasReadStreamToEnd() {
        return this.largestQueuedTimestampUs == Long.MIN_VALUE;
    }

    public int getCapabilities() {
        return 0;
    }

    public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
    }

    public void onEnabled() {
    }

    public void onStarted() {
    }

    public void onConfigChanged(boolean mayRenderStartOfStream, boolean tunneling) {
    }

    /**
     * Reads one item from the current stream into holder or buffer and returns the stream's result
     * code, except at end of stream; throws NullPointerException when no stream has been set.
     */
    public final int readSource(FormatHolder holder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        SampleStream sampleStreamSource = this.sampleStream;
        sampleStreamSource.getClass();
        int result = sampleStreamSource.readData(holder, decoderInputBuffer, readFlags);
        boolean notFinal = true;
        if (result == C.RESULT_BUFFER_READ) {
            if (decoderInputBuffer.isEndOfStream()) {
                this.largestQueuedTimestampUs = Long.MIN_VALUE;
                if (this.streamIsFinal) {
                    notFinal = false;
                }
                // End of stream resets the tracker and is reported as RESULT_BUFFER_READ only when
                // streamIsFinal is set, otherwise as RESULT_NOTHING_READ.
                return notFinal ? C.RESULT_NOTHING_READ : C.RESULT_BUFFER_READ;
            }
            // Converts stream time to renderer time: timeUs 2000 with streamOffsetUs 1000 becomes
            // 3000, and the tracker rises to 3000 if it was lower.
            decoderInputBuffer.timeUs += this.streamOffsetUs;
            this.largestQueuedTimestampUs = Math.max(this.largestQueuedTimestampUs, decoderInputBuffer.timeUs);
        } else if (result == C.RESULT_FORMAT_READ) {
            Format format = holder.format;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE is left as is; any other offset is shifted, e.g. 500 plus a stream
            // offset of 1000 gives 1500, in a rebuilt Format that replaces holder.format.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                Format.Builder formatBuilder = format.buildUpon();
                formatBuilder.setSubsampleOffsetUs(subsampleOffsetUs + this.streamOffsetUs);
                holder.format = formatBuilder.build();
            }
        }
        return result;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }

    public MediaClock getMediaClock() {
        return null;
    }

    public void onReleased() {
    }

    /**
     * Wraps cause in a renderer ExoPlaybackException carrying this renderer's name, its index and
     * the format's support level.
     */
    public final ExoPlaybackException createRendererException(Exception cause, Format format, boolean isRecoverable, int errorCode) {
        int formatSupport = C.FORMAT_HANDLED;
        if (format != null && !this.isCheckingFormat) {
            this.isCheckingFormat = true;
            try {
                // Only the format-support bits are kept. If supportsFormat throws
                // ExoPlaybackException the level stays FORMAT_HANDLED; any other throwable
                // propagates, and the flag is reset on every path.
                formatSupport = supportsFormat(format) & RendererCapabilities.FORMAT_SUPPORT_MASK;
                this.isCheckingFormat = false;
            } catch (ExoPlaybackException e) {
                this.isCheckingFormat = false;
            } catch (Throwable error) {
                this.isCheckingFormat = false;
                throw error;
            }
        }
        return ExoPlaybackException.createForRenderer(cause, getName(), this.rendererIndex, format,
                format == null ? C.FORMAT_HANDLED : formatSupport, isRecoverable, errorCode);
    }

    public abstract String getName();

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public abstract void replaceStream(boolean flag, long positionUs);

    public abstract void stop();

    public abstract int supportsFormat(Format format) throws ExoPlaybackException;

    public void onDisabled() {
    }

    /**
     * Installs the stream, formats and offset, then calls onStreamChanged; the state check fails
     * once streamIsFinal is set. The tracker is seeded with positionUs only while it holds
     * Long.MIN_VALUE, so an earlier queued timestamp survives.
     */
    public final void enable(Format[] newFormats, SampleStream sampleStream, long positionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
        Assertions.checkState(!this.streamIsFinal);
        this.sampleStream = sampleStream;
        if (this.largestQueuedTimestampUs == Long.MIN_VALUE) {
            this.largestQueuedTimestampUs = positionUs;
        }
        this.formats = newFormats;
        this.streamOffsetUs = offsetUs;
        onStreamChanged(newFormats, positionUs, offsetUs, mediaPeriodId);
    }

    /**
     * Requires state 0, clears any format left in formatHolder, then runs the onEnabled hook.
     */
    public final void start() {
        Assertions.checkState(this.state == 0);
        this.formatHolder.clear();
        onEnabled();
    }
}
