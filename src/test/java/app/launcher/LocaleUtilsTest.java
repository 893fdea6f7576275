/*
 * Checks that LocaleUtils.defaultLanguageTag returns the tag of the first locale in the default
 * list, here de-AT ahead of en-US.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.os.LocaleList;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {

    @Test
    public void givesTheFirstTagOfTheAdjustedList() {
        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("de-AT"), Locale.US));
        assertEquals("de-AT", LocaleUtils.defaultLanguageTag());
    }
}
