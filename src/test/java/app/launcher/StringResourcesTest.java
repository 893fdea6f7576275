/*
 * Exercises a set of static helpers in StringResources, each with fixed inputs and an exact
 * expected result. They cover code mapping, JSON token and network type names, map writes, hash
 * combining, concatenation, iterator stepping and logging. The last three tests involve app
 * objects: dialog text is built in a DialogScreen, a TaskRequest is registered through a callback,
 * and an Operation is indexed by an OperationExecutor.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import bitpit.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StringResourcesTest {

    @Test
    public void codeMappingAndSum() {
        // Codes 1 to 4 come back unchanged; code 5 is outside that range and throws.
        assertEquals(1, StringResources.fromCode(1));
        assertEquals(4, StringResources.fromCode(4));
        assertThrows(NullPointerException.class, () -> StringResources.fromCode(5));
        // Only the code is turned into its position (code - 1).
        assertEquals(2 + 10 + 20 + 30, StringResources.sumOfFour(3, 10, 20, 30));
    }

    @Test
    public void tokenAndNetworkNames() {
        assertEquals("BEGIN_ARRAY", StringResources.jsonTokenName(1));
        assertEquals("END_DOCUMENT", StringResources.jsonTokenName(10));
        // A token number with no name, such as 0, gives the string "null"; network type 7 does the
        // same below.
        assertEquals("null", StringResources.jsonTokenName(0));
        // For every token from 0 to 11, the description equals the name, including the unnamed
        // ends 0 and 11.
        for (int token = 0; token <= 11; token++) {
            assertEquals(StringResources.jsonTokenName(token), StringResources.jsonTokenDescription(token));
        }
        assertEquals("NOT_REQUIRED", StringResources.networkTypeName(1));
        assertEquals("TEMPORARILY_UNMETERED", StringResources.networkTypeName(6));
        assertEquals("null", StringResources.networkTypeName(7));
    }

    // Keys keep their first position; the boxed second value is what putIntegerPair returns.
    @Test
    public void mapHelpers() {
        // A raw LinkedHashMap keeps keys in insertion order, and writing an existing key again
        // replaces its value without moving it.
        LinkedHashMap map = new LinkedHashMap();
        Integer returned = StringResources.putIntegerPair(7, map, "a", "b", 1);
        assertEquals(Integer.valueOf(7), returned);
        // Here "c" gets null and "a" is written again with 3. Later "b" gets 8, which is why "a"
        // reads 3 and "b" reads 8 below.
        StringResources.putIntegerAndInt(map, "c", null, 3, "a");
        StringResources.putIntPair(4, map, "d", 5, "e");
        StringResources.putIntAndInteger(6, map, "f", "b", 8);
        assertEquals(List.of("a", "b", "c", "d", "e", "f"), new ArrayList<>(map.keySet()));
        assertEquals(List.of(3, 8), List.of(map.get("a"), map.get("b")));
        assertEquals(null, map.get("c"));
        assertEquals(List.of(4, 5, 6), List.of(map.get("d"), map.get("e"), map.get("f")));
    }

    @Test
    public void hashAndArithmetic() {
        assertEquals(("ab".hashCode() + 5) * 31, StringResources.hashCombine("ab", 5, 31));
        // "".hashCode() is 0, and MAX_VALUE * 2 wraps in int arithmetic to -2, which both sides
        // compute alike.
        assertEquals((Integer.MAX_VALUE + 0) * 2, StringResources.hashCombine("", Integer.MAX_VALUE, 2));
        // A null string throws rather than hashing as zero.
        assertThrows(NullPointerException.class, () -> StringResources.hashCombine(null, 1, 1));
        assertEquals(10f, StringResources.scaledOffset(5, 2, 3, 1), 0f);
    }

    @Test
    public void concatenations() {
        assertEquals("a1b", StringResources.concatWithInt("a", 1, "b"));
        assertEquals("ab", StringResources.concatStrings("a", "b"));
        assertEquals("abcd", StringResources.concatFour("a", "b", "c", "d"));
        // The output "a1-2)" shows the pieces are joined in the order a, 1, -, 2, ), even though
        // the ints come first among the arguments.
        assertEquals("a1-2)", StringResources.buildString(1, 2, "a", "-", ")").toString());
        StringSink sink = new StringSink();
        StringResources.addAllStrings(sink, "w", "x", "y", "z");
        assertEquals(List.of("w", "x", "y", "z"), sink.strings);
    }

    @Test
    public void nullCheckAndIteratorHelper() {
        // Passing null returns without throwing.
        StringResources.throwIfNotNull(null);
        List<Object> items = new ArrayList<>(List.of("one", "two"));
        java.util.Iterator<Object> iterator = items.iterator();
        // The helper uses up exactly one element, so the next element read is the second.
        StringResources.classCastOf(iterator);
        assertEquals("two", iterator.next());
        // On an empty iterator it throws NoSuchElementException instead of returning.
        assertThrows(NoSuchElementException.class, () -> StringResources.classCastOf(Collections.emptyIterator()));
    }

    @Test
    public void logFormattedWritesLog() {
        ShadowLog.clear();
        StringResources.logFormatted("count ", 3);
        // Only the newest log entry is checked, since earlier logs may already be there.
        assertEquals("count 3", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
    }

    // The first text goes into the dialog, ahead of the next message; the second is returned.
    @Test
    public void appendTextAndGet() {
        Context context = RuntimeEnvironment.getApplication();
        DialogScreen dialog = new DialogScreen(context);
        CharSequence second = StringResources.appendTextAndGet(context, R.string.read_article, dialog, R.string.button_help);
        assertEquals("Help", second.toString());
        DialogBuilders.setMessage(dialog, second, false, false, 6);
        // The two texts are separated by a blank line: "Read article", then an empty line, then
        // "Help".
        assertEquals("Read article\n\nHelp", dialog.items.get(0).text.toString());
    }

    // The registered request is the one given; a fresh one for the id comes back.
    @Test
    public void createAndRegister() {
        List<TaskRequest> registered = new ArrayList<>();
        TaskRequest given = new TaskRequest("old");
        // The register function here is the list's add, so whatever is registered lands in
        // `registered`.
        TaskRequest fresh = StringResources.createAndRegister(registered::add, given, "new");
        assertEquals(List.of(given), registered);
        assertEquals("new", fresh.taskId);
    }

    // The operation is indexed by the executor before it is returned.
    @Test
    public void createWithCallbackIndexes() {
        OperationExecutor executor = new OperationExecutor(false);
        Operation operation = StringResources.createWithCallback(
                new OperationCallback(Step01.class, new OperationId(0), 1), executor);
        // The registry key is the fully qualified class name followed by "::_root_".
        assertSame(operation, executor.registry.get("app.launcher.Step01::_root_"));
    }
}
