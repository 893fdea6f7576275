/*
 * Unit tests for ProcessEntry: copy takes a bit mask that decides which arguments replace the
 * entry's fields, copies compare equal with matching hash codes, and integer flag bits drive the
 * state checks and the describe() text.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProcessEntryTest {

    @Test
    public void copyTakesTheMaskedValuesFromTheEntry() {
        ProcessEntry entry = new ProcessEntry("k", "Cls", 5L, "tag", "d", 1);
        // Mask 2|32 takes 9L and "t2" from the arguments but keeps "Cls" and 1 from the entry.
        // Mask 4|8 does the reverse, taking "Other" and 2 while keeping 5L and "tag".
        ProcessEntry copy = ProcessEntry.copy(entry, "Other", 9L, "t2", 2, 2 | 32);
        assertEquals(new ProcessEntry("k", "Cls", 9L, "t2", "d", 1), copy);
        assertEquals(copy.hashCode(), new ProcessEntry("k", "Cls", 9L, "t2", "d", 1).hashCode());
        copy = ProcessEntry.copy(entry, "Other", 9L, "t2", 2, 4 | 8);
        assertEquals(new ProcessEntry("k", "Other", 5L, "tag", "d", 2), copy);
    }

    @Test
    public void flagBitsDecideTheState() {
        assertTrue(new ProcessEntry("k", "Cls", 0L, null, null, 1 | 1024).isDeferrable());
        assertFalse(new ProcessEntry("k", "Cls", 0L, null, null, 1 | 1024 | 16).isDeferrable());
        // These flags are the same as two lines up, yet the class name "my.test.Cls" by itself
        // makes isDeferrable false.
        assertFalse(new ProcessEntry("k", "my.test.Cls", 0L, null, null, 1 | 1024).isDeferrable());
        assertTrue(new ProcessEntry("k", "Cls", 0L, null, null, 1 | 2 | 1024).isRunnableNow());
        assertFalse(new ProcessEntry("k", "Cls", 0L, null, null, 1 | 2 | 1024 | 8).isRunnableNow());
        assertTrue(new ProcessEntry("k", "Cls", 0L, null, null, 128).isTestRelated());
        assertTrue(new ProcessEntry("k", "Cls", 0L, null, null, 8).describe().endsWith(" (Voided)"));
    }
}
