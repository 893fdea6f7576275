/*
 * Tests IndexedInvoker, which chooses its behaviour by the index given at construction and applies
 * it to the argument passed to invoke. The cases cover running callbacks, formatting a locale,
 * filling a dialog builder, describing a media controller and recording bound types on an
 * operation callback.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexedInvokerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A fresh invoker is built for each call, so no state carries from one case to the next.
     */
    private static Object run(int index, Object arg) {
        return new IndexedInvoker(index).invoke(arg);
    }

    @Test
    public void case0RunsCallbackAnd20Refreshes() {
        int[] calls = {0};
        // Case 0 runs the callback and returns Unit; case 20 refreshes, so the total 1 + 10 = 11
        // holds only if each ran exactly once.
        assertSame(Unit.INSTANCE, run(0, (ActionCallback) () -> calls[0]++));
        run(20, (Refreshable) () -> calls[0] += 10);
        assertEquals(11, calls[0]);
    }

    @Test
    public void cases1And3Values() {
        // Case 1 gives the locale's language tag; case 3 ignores its argument and returns an empty
        // string.
        assertEquals("en-US", run(1, Locale.US));
        assertEquals("", run(3, "ignored"));
    }

    // One message joined from two texts and the help button; no negative button.
    @Test
    public void case2RootAccessDialog() {
        DialogScreen dialog = new DialogScreen(context);
        dialog.setNegativeButton("Cancel");
        run(2, dialog);
        assertEquals(2, dialog.items.size());
        assertEquals("message", dialog.items.get(0).kind);
        assertEquals("Root access denied\n\nRoot access denied lock screen text", dialog.items.get(0).text.toString());
        assertEquals("positive", dialog.items.get(1).kind);
        assertEquals("Help", dialog.items.get(1).text.toString());
        // The help button's handler is a ButtonAction that dispatches to case 3.
        assertEquals(3, ((ButtonAction) dialog.items.get(1).handler).caseIndex);
    }

    @Test
    public void case19DescribesController() {
        MediaSession session = new MediaSession(context, "test");
        // Case 19 joins the controller's package name with a word for its playback state; a
        // controller with no state reads idle.
        assertEquals(context.getPackageName() + " idle", run(19, session.getController()));
        MediaController controller = session.getController();
        // Setting a stopped state through the shadow changes the word to stopped.
        shadowOf(controller).setPlaybackState(
                new PlaybackState.Builder().setState(PlaybackState.STATE_STOPPED, 0, 1).build());
        assertEquals(context.getPackageName() + " stopped", run(19, controller));
        session.release();
    }

    // The binding cases add their type to the callback's bound types, keeping earlier ones.
    @Test
    public void bindingCasesAddBoundType() {
        OperationCallback callback = new OperationCallback(SearchRepositoryImpl.class, new IndexedSupplier(22), 1);
        run(5, callback);
        // Index -1 binds SuggestionRepository, appended after the SearchRepository that case 5
        // added.
        run(-1, callback);
        assertEquals(List.of(SearchRepository.class, SuggestionRepository.class), callback.boundTypes);
    }
}
