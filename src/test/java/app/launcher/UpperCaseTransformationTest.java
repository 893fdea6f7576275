/*
 * Checks that UpperCaseTransformation upper-cases with its own locale field: under Turkish,
 * "istanbul" begins with a dotted capital İ. A null source comes back as null.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpperCaseTransformationTest {

    @Test
    public void upperCasesWithItsLocaleAndKeepsNull() {
        UpperCaseTransformation transformation = new UpperCaseTransformation();
        transformation.locale = new Locale("tr");
        assertEquals("İSTANBUL", transformation.getTransformation("istanbul", null));
        assertNull(transformation.getTransformation(null, null));
    }
}
