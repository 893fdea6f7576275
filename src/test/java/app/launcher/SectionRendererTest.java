/*
 * Tests SectionRenderer, which adds a title item and a section item to a DialogScreen according to
 * a kind number. Kinds 0 to 2 are titled Tags, 3 is the weekly usage section, and 7 falls to
 * notification history. With SectionFlags.monospaceEnabled off, the section item holds the
 * caller's StringBuilder itself. With it on, the text becomes a Spanned carrying a TypefaceSpan.
 * Because the flag is static, each test resets it afterwards.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import bitpit.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionRendererTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetFlag() {
        // The static flag outlives a test in the same JVM, so resetting it keeps one test's
        // setting out of the next.
        SectionFlags.monospaceEnabled = false;
    }

    private DialogScreen render(int kind, StringBuilder text) {
        DialogScreen screen = new DialogScreen(context);
        new SectionRenderer(kind, text).invoke(screen);
        return screen;
    }

    @Test
    public void tagsKindsShowTheTextUnderTags() {
        for (int kind = 0; kind <= 2; kind++) {
            StringBuilder text = new StringBuilder("a, b");
            DialogScreen screen = render(kind, text);
            assertEquals("Tags", screen.items.get(0).text);
            assertEquals("section", screen.items.get(1).kind);
            // assertSame shows the very StringBuilder passed in is shown, not a copy.
            assertSame(text, screen.items.get(1).text);
        }
    }

    @Test
    public void usageIsPlainUnlessMonospaceIsOn() {
        StringBuilder text = new StringBuilder("0123456789");
        // With the flag still off, kind 3 also passes the builder through unchanged.
        assertSame(text, render(3, text).items.get(1).text);
        SectionFlags.monospaceEnabled = true;
        DialogScreen screen = render(3, text);
        assertEquals("Last week's usage", screen.items.get(0).text);
        Spanned shown = (Spanned) screen.items.get(1).text;
        TypefaceSpan span = shown.getSpans(0, 10, TypefaceSpan.class)[0];
        // The span covers the whole text, the final character too.
        assertEquals(0, shown.getSpanStart(span));
        assertEquals(10, shown.getSpanEnd(span));
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, while text
        // appended at its end does not.
        assertEquals(Spanned.SPAN_INCLUSIVE_EXCLUSIVE, shown.getSpanFlags(span));
    }

    @Test
    public void otherKindsShowNotificationHistory() {
        SectionFlags.monospaceEnabled = true;
        // Kind 7 matches none of the cases above, so it takes the fallback title and is still set
        // in monospace.
        DialogScreen screen = render(7, new StringBuilder("ab"));
        assertEquals("Notification history", screen.items.get(0).text);
        Spanned shown = (Spanned) screen.items.get(1).text;
        assertEquals(2, shown.getSpanEnd(shown.getSpans(0, 2, TypefaceSpan.class)[0]));
    }

    @Test
    public void shownSectionKeepsItsMonospace() {
        SectionFlags.monospaceEnabled = true;
        // A real activity is built because the dialog needs a window to be shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogScreen screen = new DialogScreen(home);
        new SectionRenderer(3, new StringBuilder("ab")).invoke(screen);
        DialogBuilders.show(screen);
        Spanned shown =
                (Spanned) ((TextView) screen.dialog.findViewById(android.R.id.message)).getText();
        // Exactly one span is left after the section passes into the dialog's message view.
        assertEquals(1, shown.getSpans(0, 2, TypefaceSpan.class).length);
    }
}
