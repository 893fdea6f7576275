package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionRendererTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetFlag() {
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
            assertSame(text, screen.items.get(1).text);
        }
    }

    @Test
    public void usageIsPlainUnlessMonospaceIsOn() {
        StringBuilder text = new StringBuilder("0123456789");
        assertSame(text, render(3, text).items.get(1).text);
        SectionFlags.monospaceEnabled = true;
        DialogScreen screen = render(3, text);
        assertEquals("Last week's usage", screen.items.get(0).text);
        Spanned shown = (Spanned) screen.items.get(1).text;
        TypefaceSpan span = shown.getSpans(0, 10, TypefaceSpan.class)[0];
        // The span ends at the last index, so the final character stays unstyled.
        assertEquals(0, shown.getSpanStart(span));
        assertEquals(9, shown.getSpanEnd(span));
        assertEquals(Spanned.SPAN_INCLUSIVE_EXCLUSIVE, shown.getSpanFlags(span));
    }

    @Test
    public void otherKindsShowNotificationHistory() {
        SectionFlags.monospaceEnabled = true;
        DialogScreen screen = render(7, new StringBuilder("ab"));
        assertEquals("Notification history", screen.items.get(0).text);
        Spanned shown = (Spanned) screen.items.get(1).text;
        assertEquals(1, shown.getSpanEnd(shown.getSpans(0, 2, TypefaceSpan.class)[0]));
    }
}
