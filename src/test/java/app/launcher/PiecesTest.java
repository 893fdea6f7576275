/*
 * Exercises a mixed set of classes: a media renderer base and its stream reads, a playback
 * position tracker, a listener delivery task, measure and spliterator helpers, a read-only list
 * iterator, a sparse key set, value classes, permission snapshots and checks, a delayed task
 * posted to the main looper, a lazily loaded resource holder and a weak listener. Small nested
 * classes fill in abstract types with fixed behaviour so each test can check the state the base
 * class keeps. Static fields such as Platform.sdkInt and DelayedTask.mainHandler are changed
 * inside try/finally so later tests see their original values.
 */
package app.launcher;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.icu.util.MeasureUnit;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseBooleanArray;

import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.SampleStream;

import com.google.android.gms.common.util.DefaultClock;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Spliterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    /**
     * Fills in the abstract renderer with constants and counts onEnabled calls; its format support
     * of 12 is what the renderer exception below turns into 4.
     */
    static final class Renderer extends BaseRenderer {
        int enabled;
        Renderer() { super(1); }
        @Override public String getName() { return "test"; }
        @Override public boolean isEnded() { return false; }
        @Override public boolean isReady() { return true; }
        @Override public void render(long positionUs, long elapsedRealtimeUs) { }
        @Override public void replaceStream(boolean flag, long positionUs) { }
        @Override public void stop() { }
        @Override public int supportsFormat(Format format) { return 12; }
        @Override public void onEnabled() { enabled++; }
    }

    /**
     * Answers reads in a fixed order: a buffer at 1000 µs, then a buffer with flag 4, which the
     * renderer treats as end of stream, then a format with subsample offset 10 on every later
     * read; -4 and -5 are media3's buffer-read and format-read results.
     */
    static final class Stream implements SampleStream {
        int reads;
        @Override public boolean isReady() { return true; }
        @Override public void maybeThrowError() { }
        @Override public int skipData(long positionUs) { return 0; }
        @Override public int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
            switch (reads++) {
                case 0: buffer.timeUs = 1000; return -4;
                case 1: buffer.setFlags(4); return -4;
                default: holder.format = new Format.Builder().setSubsampleOffsetUs(10).build(); return -5;
            }
        }
    }

    @Test
    public void rendererKeepsItsStreamStateAsItsMethodsSay() {
        Renderer renderer = new Renderer();
        // A renderer with no stream counts as read to the end.
        assertTrue(renderer.hasReadStreamToEnd());
        // The offset 500 is added to times read from the stream: a buffer at 1000 becomes 1500 and
        // a subsample offset of 10 becomes 510.
        renderer.enable(new Format[0], new Stream(), 100, 500, null);
        assertFalse(renderer.hasReadStreamToEnd());
        DecoderInputBuffer buffer = new DecoderInputBuffer(0);
        FormatHolder holder = new FormatHolder();
        assertEquals(-4, renderer.readSource(holder, buffer, 0));
        assertEquals(1500, buffer.timeUs);
        assertEquals(1500, renderer.largestQueuedTimestampUs);
        // The end-of-stream buffer yields -3, nothing read, and marks the stream read to the end.
        assertEquals(-3, renderer.readSource(holder, buffer, 0));
        assertTrue(renderer.hasReadStreamToEnd());
        assertEquals(-5, renderer.readSource(holder, buffer, 0));
        assertEquals(510, holder.format.subsampleOffsetUs);
        // After start the renderer's own format holder is empty and onEnabled has run only once.
        renderer.start();
        assertNull(renderer.formatHolder.format);
        assertEquals(1, renderer.enabled);
        assertEquals(4, renderer.createRendererException(new Exception(), holder.format, false, 1).rendererFormatSupport);
        // Once the stream is marked final, enabling again throws IllegalStateException.
        renderer.streamIsFinal = true;
        try {
            renderer.enable(new Format[0], new Stream(), 0, 0, null);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void positionTrackerModesSetTheirIntervals() {
        // A new tracker is in mode 0 with no position yet (-1); mode 3 sets a 10 s interval, mode
        // 4 one of 0.5 s, and mode 5 is rejected.
        PlaybackPositionTracker tracker = new PlaybackPositionTracker(null);
        assertEquals(0, tracker.mode);
        assertEquals(-1, tracker.lastPositionUs);
        tracker.setMode(3);
        assertEquals(10_000_000, tracker.intervalUs);
        tracker.setMode(4);
        assertEquals(500_000, tracker.intervalUs);
        try {
            tracker.setMode(5);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void deliverResultSendsTheNewestPeriodWithTheCapturedValues() {
        // The delivered event uses the last period in the queue, b, and the code, timestamp and
        // deadline given to the task.
        EventCollector collector = new EventCollector();
        MediaPeriodId newest = new MediaPeriodId("b");
        collector.periodTracker.periodQueue = ImmutableList.of(new MediaPeriodId("a"), newest);
        List<String> received = new ArrayList<>();
        collector.listeners.add((event, code, timestamp, deadline) ->
                received.add(event.period.periodUid + " " + code + " " + timestamp + " " + deadline));
        new DeliverResultTask(new ListenerHolder(collector), 7, 100, 200).run();
        assertEquals(List.of("b 7 100 200"), received);
        collector.listeners.clear();
        // With an empty queue the event stored under key 1006 has no period.
        collector.periodTracker.periodQueue = ImmutableList.of();
        new DeliverResultTask(new ListenerHolder(collector), 7, 100, 200).run();
        assertNull(collector.lastEvents.get(1006).period);
    }

    @Test
    public void measureUtilsBuildsMeasuresPatternAndSpliterator() {
        // zeroMeasure gives 0 in the given unit, emptyCryptoPattern skips no blocks, and
        // spliteratorOf takes its size from size() and reports ordered, non-null and immutable.
        assertEquals(0, MeasureUtils.zeroMeasure(MeasureUnit.METER).getNumber());
        assertEquals(0, MeasureUtils.emptyCryptoPattern().getSkipBlocks());
        SimpleCollection<String> items = new SimpleCollection<String>() {
            @Override public java.util.Iterator<String> iterator() { return List.of("a", "b").iterator(); }
            @Override public int size() { return 2; }
        };
        Spliterator<?> spliterator = MeasureUtils.spliteratorOf(items);
        assertEquals(2, spliterator.estimateSize());
        assertTrue(spliterator.hasCharacteristics(Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE));
    }

    @Test
    public void readOnlyIteratorWalksWithinItsBoundsAndChangesNothing() {
        // Starting at index 2 of a two-item list leaves nothing ahead; previous steps back onto b
        // and next passes over it again.
        ReadOnlyListIterator iterator = new ReadOnlyListIterator(List.of("a", "b"), 2);
        assertFalse(iterator.hasNext());
        assertEquals("b", iterator.previous());
        assertEquals("b", iterator.next());
        try {
            // A start index past the size is rejected with a message giving the index and the
            // size.
            new ReadOnlyListIterator(List.of("a"), 2);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("index: 2, size: 1", e.getMessage());
        }
        // set, add and remove each throw UnsupportedOperationException.
        for (Runnable change : new Runnable[] {() -> iterator.set("c"), () -> iterator.add("c"), iterator::remove}) {
            try {
                change.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
    }

    @Test
    public void sparseKeySetComparesKeysBelowApi24AndTheArrayOtherwise() {
        SparseBooleanArray first = new SparseBooleanArray();
        first.put(3, true);
        first.put(7, true);
        SparseBooleanArray second = new SparseBooleanArray();
        second.put(3, false);
        second.put(7, true);
        // sdkInt is forced to 23 only inside the try and restored in finally.
        int sdk = Platform.sdkInt;
        try {
            Platform.sdkInt = 23;
            // Below 24 only the keys count, so 3 and 7 match though their values differ, and these
            // keys hash to 2022; otherwise the arrays themselves are compared and hashed.
            assertEquals(new SparseKeySet(first), new SparseKeySet(second));
            assertEquals(2022, new SparseKeySet(first).hashCode());
        } finally {
            Platform.sdkInt = sdk;
        }
        assertNotEquals(new SparseKeySet(first), new SparseKeySet(second));
        assertEquals(first.hashCode(), new SparseKeySet(first).hashCode());
    }

    @Test
    public void colorPaletteAndCompositeKeyValueRules() {
        ColorPalette palette = new ColorPalette(1, 2, 3);
        assertEquals(new ColorPalette(1, 2, 3), palette);
        assertNotEquals(new ColorPalette(1, 2, 4), palette);
        // All three fields count for equality, and the hash is (1 * 31 + 2) * 31 + 3 = 1026.
        assertEquals(1026, palette.hashCode());
        assertEquals("NldColorPalette(stroke=1, fill=2, background=3)", palette.toString());
        // Keys compare by primary first, and by secondary only when primaries are equal.
        assertTrue(key(1, 9).compareTo(key(2, 0)) < 0);
        assertTrue(key(1, 2).compareTo(key(1, 1)) > 0);
    }

    private static CompositeKey key(int primary, int secondary) {
        return new CompositeKey(primary, secondary) { };
    }

    @Test
    public void permissionSnapshotFormatsExpectedAndGrantedScopes() {
        ScopeStore store = new ScopeStore();
        PermissionSnapshot snapshot = new PermissionSnapshot(
                new java.util.LinkedHashSet<>(List.of(new ScopeEntry("email", "r"), new ScopeEntry("profile", "w"))), store);
        // describe lists the expected scopes as name/access separated by spaces, then the granted
        // ones from the store, which it reads on each call, so a scope added later shows up.
        assertEquals("email/r profile/w", snapshot.describe());
        store.scopes.add(new ScopeEntry("drive", "rw"));
        assertEquals("email/r profile/w drive/rw", snapshot.describe());
    }

    @Test
    public void permissionCheckIsTrueOnlyForTheDeclaringPlayServicesPackage() {
        Context context = RuntimeEnvironment.getApplication();
        PermissionCheckFlow flow = new PermissionCheckFlow(context, null);
        // The check is false while the permission is unknown or declared by another package, and
        // true once the Play services package declares it.
        assertEquals(false, flow.invoke(null, null));
        PermissionInfo info = new PermissionInfo();
        info.name = "org.microg.gms.EXTENDED_ACCESS";
        info.packageName = "com.example.other";
        Shadows.shadowOf(context.getPackageManager()).addPermissionInfo(info);
        assertEquals(false, flow.invoke(null, null));
        info.packageName = "com.google.android.gms";
        Shadows.shadowOf(context.getPackageManager()).addPermissionInfo(info);
        assertEquals(true, flow.invoke(null, null));
    }

    static final class Task extends DelayedTask {
        int runs;
        Task() {
            // The host supplies the application context, the default clock and a logger tagged
            // Tasks, which the log check at the end reads.
            super(new TaskHost() {
                @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
                @Override public com.google.android.gms.common.util.Clock getClock() { return DefaultClock.getInstance(); }
                @Override public TaskLogger getLogger() { return new TaskLogger("Tasks"); }
            });
        }
        @Override public void execute() { runs++; }
    }

    @Test
    public void delayedTaskPostsOnceCancelsAndLogsAFailedPost() {
        Task task = new Task();
        // Scheduling twice before it runs still gives one run; scheduledAt is set while a post is
        // pending and back to 0 once it has run.
        task.schedule(1000);
        task.schedule(1000);
        assertTrue(task.scheduledAt > 0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, task.runs);
        assertEquals(0, task.scheduledAt);
        task.schedule(1000);
        // A negative delay cancels the pending post, so idling two more seconds adds no run.
        task.schedule(-1);
        assertEquals(0, task.scheduledAt);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, task.runs);

        // The handler's looper belongs to a thread that has quit, so the post fails and the task
        // logs the failure with its delay.
        HandlerThread thread = new HandlerThread("gone");
        thread.start();
        Looper gone = thread.getLooper();
        thread.quit();
        DelayedTask.mainHandler = new LooperHandler(gone, 2);
        try {
            task.schedule(5);
        } finally {
            DelayedTask.mainHandler = null;
        }
        assertTrue(ShadowLog.getLogsForTag("Tasks").get(0).msg.contains("Failed to schedule delayed post. time: 5"));
    }

    @Test
    public void lazyHolderLoadsOnceRetriesAfterFailureAndRefusesAfterClose() {
        int[] loads = {0};
        int[] closes = {0};
        // The loader throws on its first call and afterwards returns a resource that counts its
        // closes.
        LazyResourceHolder holder = new LazyResourceHolder(new RequestKey(), key -> {
            if (loads[0]++ == 0) {
                throw new IllegalStateException("busy");
            }
            return () -> closes[0]++;
        }, "key", null);
        try {
            // The failure is not kept: the next get loads again, and later gets return the same
            // resource without loading.
            holder.get();
            fail();
        } catch (IllegalStateException expected) {
        }
        Resource loaded = holder.get();
        assertSame(loaded, holder.get());
        assertEquals(2, loads[0]);
        // close closes the loaded resource once, after which get fails with the message closed.
        holder.close();
        assertEquals(1, closes[0]);
        try {
            holder.get();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("closed", e.getMessage());
        }
    }

    @Test
    public void weakListenerForwardsWhileItsListenerLivesThenUnregisters() {
        List<Set> seen = new ArrayList<>();
        ListenerEntry listener = new ListenerEntry("apps") {
            @Override public void notifyChanged(Set keys) { seen.add(keys); }
        };
        ListenerRegistry registry = new ListenerRegistry();
        // The wrapper forwards change sets while its reference is set; once cleared, the next
        // notify drops the call and removes the wrapper from the registry.
        WeakListener weak = new WeakListener(registry, listener);
        registry.add(weak);
        weak.notifyChanged(Set.of("apps"));
        assertEquals(List.of(Set.of("apps")), seen);
        weak.listenerRef.clear();
        weak.notifyChanged(Set.of("apps"));
        assertEquals(1, seen.size());
        assertTrue(registry.observers.isEmpty());
    }

    @Test
    public void unpairedSurrogateMessage() {
        // The message gives the index of the surrogate and the length of the string.
        assertEquals("Unpaired surrogate at index 3 of 8", new UnpairedSurrogateException(3, 8).getMessage());
    }
}
