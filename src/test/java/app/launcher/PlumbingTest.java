/*
 * Robolectric unit tests that call small callable objects directly with hand-built arguments and
 * check what they return and what they change. Each test builds its receivers, such as a host with
 * a callback list, activities, futures, a cancellation signal, a lock, a channel or a stop-reason
 * holder. It then calls invoke or invokeSuspend, and the integer constructor argument picks which
 * branch runs. The global default element handler is set for one call only and reset in a finally
 * block, so no other test sees it. Work that the code posts to the main looper is flushed with the
 * looper shadow before it is asserted.
 */
package app.launcher;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Looper;
import android.view.View;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.work.impl.WorkerStoppedException;

import bitpit.launcher.ui.HomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The Robolectric runner supplies working Android framework classes on the JVM, so View, Looper
 * and real activities can be built here.
 */
@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {

    @Test
    public void viewActionAttachesTheViewForEveryIndexAndRethrowsAFailureFirst() {
        List<View> attached = new ArrayList<>();
        LauncherHost host = new LauncherHost();
        // The host's callback collects every view handed to it, so the test can count attachments
        // and compare the attached instance.
        host.callback = attached::add;
        View view = new View(RuntimeEnvironment.getApplication());
        // Indices 0, 1 and 2 all take the same path: each call returns Unit and attaches the view
        // once, which gives the three entries checked below.
        for (int index = 0; index < 3; index++) {
            assertSame(Unit.INSTANCE, new ViewAction(host, null, index).invoke(null, view, null));
        }
        assertEquals(3, attached.size());
        assertSame(view, attached.get(2));
        // A failed Result passed to invokeSuspend must throw its exception before the callback
        // runs, which is why the list still holds three views afterwards.
        ViewAction failing = new ViewAction(host, null, 1);
        try {
            // ResultKt.createFailure wraps the IOException in the form a resumed coroutine
            // delivers a failure.
            failing.invokeSuspend(ResultKt.createFailure(new IOException("offline")));
            fail();
        } catch (Exception e) {
            assertEquals("offline", e.getMessage());
        }
        assertEquals(3, attached.size());
    }

    @Test
    public void contextFactoryGivesTheApplicationForKindZeroAndTheContextOtherwise() {
        Application app = RuntimeEnvironment.getApplication();
        // Kind 0 returns the application; passing the Application itself lets the test check for
        // that exact instance.
        assertSame(app, new ContextFactory(app, 0).invoke(null, null));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).get();
        assertSame(activity, new ContextFactory(activity, 2).invoke(null, null));
        try {
            // Kind 0 only accepts an Application: given an activity, the call throws
            // ClassCastException instead of returning a value.
            new ContextFactory(activity, 0).invoke(null, null);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void activityDelegateBuildsEachActivityPiece() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("k", 1)).setup().get();
        assertTrue(new ActivityDelegate(activity, 0).invoke() instanceof SavedStateViewModelFactory);
        // Kind 1 is called only for its effect and returns Unit.
        assertSame(Unit.INSTANCE, new ActivityDelegate(activity, 1).invoke());
        assertTrue(new ActivityDelegate(activity, 2).invoke() instanceof FullyDrawnReporter);
        activity.setIntent(null);
        // With a null intent, kind 0 still builds a SavedStateViewModelFactory.
        assertTrue(new ActivityDelegate(activity, 0).invoke() instanceof SavedStateViewModelFactory);

        // The cast depends on the activity's lifecycle being a LifecycleRegistry, which is what
        // exposes the observer count.
        LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getLifecycle();
        int observers = lifecycle.getObserverCount();
        // On the main thread, kind 3 registers its lifecycle observer straight away, so the count
        // rises by one.
        OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) new ActivityDelegate(activity, 3).invoke();
        assertEquals(observers + 1, lifecycle.getObserverCount());
        // Off the main thread the attachment is posted.
        Thread worker = new Thread(() -> new ActivityDelegate(activity, 3).invoke());
        worker.start();
        // join guarantees the worker's call has returned, so the unchanged count on the next line
        // shows that the registration was posted rather than done inline.
        worker.join();
        assertEquals(observers + 1, lifecycle.getObserverCount());
        // Running the posted task adds the second observer.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(observers + 2, lifecycle.getObserverCount());
        // With no callback the dispatcher falls back to the activity's default back handling.
        dispatcher.onBackPressed();
        // The activity is finishing, which confirms that the fallback reached the activity's own
        // back handling.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completionKindZeroCompletesOrCancelsTheFuture() throws Exception {
        CompleterFuture future = new CompleterFuture();
        // With a null cause, kind 0 reads the job's value, 42, and completes the future with it.
        new WorkerCompletionHandler(new FutureCompleter(future, "tag"), 0, (ResultJob) () -> 42).invoke(null);
        assertEquals(42, future.delegate.get());

        CompleterFuture cancelled = new CompleterFuture();
        FutureCompleter completer = new FutureCompleter(cancelled, "tag");
        // A CancellationException cause marks the completer cancelled and cancels its future. It
        // also clears the completer's future and value references, so the completer holds neither
        // afterwards.
        new WorkerCompletionHandler(completer, 0, null).invoke(new CancellationException());
        assertTrue(completer.cancelled);
        assertTrue(cancelled.delegate.isCancelled());
        assertNull(completer.future);
        assertNull(completer.value);
    }

    @Test
    public void completionCancelsTheSignalAndReleasesUnderTheLock() {
        CancellationSignal signal = new CancellationSignal();
        // Called from Java, CompletableDeferred(null) is the top-level factory with no parent job.
        CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred(null);
        // Even with a null cause, kind 1 cancels the signal and completes the deferred.
        new WorkerCompletionHandler(signal, 1, done).invoke(null);
        assertTrue(signal.isCanceled());
        assertTrue(done.isCompleted());

        LockHolder lock = new LockHolder();
        boolean[] heldWhileReleasing = {false};
        // The release callback records Thread.holdsLock(lock) while it runs, which shows that kind
        // 2 calls release while synchronized on the holder.
        new WorkerCompletionHandler(lock, 2, (Releasable) () -> heldWhileReleasing[0] = Thread.holdsLock(lock))
                .invoke(null);
        assertTrue(heldWhileReleasing[0]);
    }

    @Test
    public void completionDrainsTheClosedChannelToTheUndeliveredHandler() {
        TaskChannel channel = new TaskChannel();
        // Both elements are buffered before the handler closes the channel.
        channel.offer("a");
        channel.offer("b");
        List<Object> undelivered = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // DEFAULT is shared process-wide, so it is set for this one call and cleared in the
        // finally block.
        ElementHandlers.DEFAULT.handler = (element, cause) -> undelivered.add(element);
        IOException cause = new IOException("closed");
        try {
            // Kind 3 closes the channel with the cause and passes each buffered element, in order,
            // to the undelivered handler. It also reports the cause exactly once to the ErrorSink.
            new WorkerCompletionHandler((ErrorSink) errors::add, 3, new ChannelHolder(channel)).invoke(cause);
        } finally {
            ElementHandlers.DEFAULT.handler = null;
        }
        assertEquals(List.of("a", "b"), undelivered);
        assertEquals(List.of(cause), errors);
        // offer returns false afterwards because the channel stays closed.
        assertFalse(channel.offer("c"));
    }

    @Test
    public void completionRecordsTheStopReasonOnlyForAStoppedWorker() {
        StopReasonHolder holder = new StopReasonHolder();
        CompletableFuture<Object> work = new CompletableFuture<>();
        // A plain cancellation stores -256 as the stop reason and cancels the work future.
        new WorkerCompletionHandler(holder, 4, work).invoke(new CancellationException());
        assertEquals(-256, holder.stopReason.get());
        assertTrue(work.isCancelled());
        // A WorkerStoppedException carries its own reason, 7, which replaces the stored value.
        new WorkerCompletionHandler(holder, 4, new CompletableFuture<>()).invoke(new WorkerStoppedException(7));
        assertEquals(7, holder.stopReason.get());
    }

    @Test
    public void informationStringPropertyReadsItsReceiver() {
        InformationSource source = () -> "build 12";
        // The property returns whatever the receiver reports; a lambda is enough to act as the
        // receiver.
        assertEquals("build 12", InformationStringProperty.informationStringProperty.get(source));
    }
}
