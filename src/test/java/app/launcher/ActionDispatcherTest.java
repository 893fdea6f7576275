/*
 * Tests ActionDispatcher, which is built with an integer kind and invoked with one argument, by
 * running each kind against a small target and checking either what it returns or what it did to
 * that target. Dialog kinds are checked by reading, in order, the items a DialogScreen collects.
 * The tests run under Robolectric so that strings, drawables and shared preferences come from a
 * real application context.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bitpit.launcher.R;
import bitpit.launcher.usage.survey.SurveyResponseType;
import bitpit.launcher.util.exception.EntityException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    /**
     * The Robolectric application, whose resources resolve the dialog strings and whose
     * preferences back the settings kinds.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new dispatcher is built on every call, so no dispatcher object is shared between kinds or
     * tests.
     */
    private static Object run(int kind, Object arg) {
        return new ActionDispatcher(kind).invoke(arg);
    }

    // "kind:text" per item, the way a reader sees the dialog.
    private static List<String> read(DialogBuilder dialog) {
        List<String> out = new ArrayList<>();
        for (DialogBuilder.Item item : dialog.items) {
            // An item without text is read by its resource id, so the icon item reads as its
            // drawable id.
            out.add(item.kind + ":" + (item.text != null ? item.text : item.resId));
        }
        return out;
    }

    @Test
    public void kinds0And1AnimateAlpha() {
        List<String> calls = new ArrayList<>();
        AnimationTarget target = (alpha, part, delay) -> calls.add(alpha + "/" + part + "/" + delay);
        // Kind 0 returns Unit, and the recorded calls show kind 0 passing alpha 0.1, part 3 and
        // delay 100, while kind 1 passes 0.2, 2 and 0.
        assertSame(Unit.INSTANCE, run(0, target));
        run(1, target);
        assertEquals(List.of("0.1/3/100", "0.2/2/0"), calls);
    }

    // The title is joined onto the message; no title of its own.
    @Test
    public void kind2ProGiftDialog() {
        DialogScreen dialog = new DialogScreen(context);
        run(2, dialog);
        assertEquals(List.of("message:Invite gift redeeming success pro dialog title\n\n"
                + "Invite gift redeeming success pro dialog message"), read(dialog));
    }

    @Test
    public void kind7RestrictedSettingsDialog() {
        DialogScreen dialog = new DialogScreen(context);
        run(7, dialog);
        assertEquals(List.of("title:Restricted settings", "icon:" + R.drawable.ic_ip_act_lock,
                "message:Restricted settings message", "positive:Read article", "negative:I read the article"),
                read(dialog));
        // Index 3 is the positive button and index 4 the negative one, following the order read
        // above.
        assertTrue(dialog.items.get(3).handler instanceof ButtonAction);
        assertNull(dialog.items.get(4).handler);
    }

    @Test
    public void kind14NotificationSummaryDialog() {
        DialogScreen dialog = new DialogScreen(context);
        run(14, dialog);
        assertEquals(List.of("title:Notification summary",
                "message:Notification summary no eligible notifications info", "positive:Okay"), read(dialog));
        // Index 2 is the Okay button, which has no handler.
        assertNull(dialog.items.get(2).handler);
    }

    // Exactly 1.0 reaches the threshold.
    @Test
    public void kind3Threshold() {
        assertEquals(true, run(3, new ValueHolder(1.0)));
        assertEquals(false, run(3, new ValueHolder(0.999)));
    }

    @Test
    public void kind4Polynomial() {
        // At x = 0 only the constant term remains, 0.00128; at x = 1 the other terms add 0.34 to
        // reach 0.34128.
        assertEquals(0.00128, (Double) run(4, 0.0), 1e-12);
        assertEquals(0.34128, (Double) run(4, 1.0), 1e-12);
        assertThrows(NullPointerException.class, () -> run(4, null));
    }

    @Test
    public void kinds5And6RefreshAndEligibility() {
        int[] refreshed = {0};
        // Kind 5 calls refresh exactly once per invocation.
        run(5, (Refreshable) () -> refreshed[0]++);
        assertEquals(1, refreshed[0]);
        // True only for the first flag set and the second clear; the two other cases tried both
        // give false.
        assertEquals(true, run(6, new EligibilityState(true, false)));
        assertEquals(false, run(6, new EligibilityState(true, true)));
        assertEquals(false, run(6, new EligibilityState(false, false)));
    }

    @Test
    public void kinds8To16Values() {
        // Kind 8 reads the enabled setting from the default preferences file, written with commit
        // so it is stored before the read.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putBoolean("bitpit.launcher.key.ENABLED", true).commit();
        assertEquals(true, run(8, null));
        // A change made through SettingsStore must also be seen by kind 8.
        SettingsStore.INSTANCE.setEnabled(false);
        assertEquals(false, run(8, null));
        // Kind 9 gives true for a null argument and false for a string.
        assertEquals(true, run(9, null));
        assertEquals(false, run(9, "x"));
        assertSame(Unit.INSTANCE, run(12, "x"));
        assertSame(context, run(13, new ContextHolder(context)));
        // Kind 15 returns the response type's serialized key.
        assertEquals("very_satisfied", run(15, SurveyResponseType.VERY_SATISFIED));
        assertNull(run(16, "x"));
    }

    // A newline is the record separator, so it is refused in strings and in an intent's URI.
    @Test
    public void kinds10And11RefuseSeparator() {
        // Text holding no newline comes back unchanged.
        assertEquals("a b", run(10, "a b"));
        EntityException e = assertThrows(EntityException.class, () -> run(10, "a\nb"));
        assertEquals("intent contains separator", e.getMessage());
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://example.org/a"));
        // An intent whose URI has no newline comes back as its toUri(0) string.
        assertEquals(intent.toUri(0), run(11, intent));
        Intent broken = new Intent("android.intent.action.VIEW", Uri.parse("https://example.org/a\nb"));
        e = assertThrows(EntityException.class, () -> run(11, broken));
        // The string kind and the intent kind use differently capitalised messages, so each
        // message is checked on its own.
        assertEquals("Intent contains separator", e.getMessage());
    }
}
