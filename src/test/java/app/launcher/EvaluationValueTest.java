/*
 * Checks how EvaluationValue parses, converts, orders and compares values, and how two functions
 * evaluate through an ExpressionEnvironment. Values come straight from the static factories and
 * are checked through their typed accessors. The environment field is the only shared state, and
 * only the function test uses it.
 */
package app.launcher;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EvaluationValueTest {

    private final ExpressionEnvironment environment = new ExpressionEnvironment(new EvaluationContext(MathContext.DECIMAL64));

    @Test
    public void factoriesAndParsingGiveTypedValues() {
        // A 0x prefix is read as hexadecimal, so 1F gives 31. With a three-digit MathContext,
        // 1.2345 is rounded to 1.23, so the context's precision applies while parsing.
        assertEquals(new BigDecimal(31), EvaluationValue.parseNumber("0x1F", MathContext.DECIMAL64).asNumber());
        assertEquals(new BigDecimal("1.23"), EvaluationValue.parseNumber("1.2345", new MathContext(3)).asNumber());
        // A null Boolean maps to the shared false singleton, not to nullValue.
        assertSame(EvaluationValue.falseValue, EvaluationValue.ofBoolean(null));
        assertSame(EvaluationValue.trueValue, EvaluationValue.ofBoolean(true));
        EvaluationContext context = new EvaluationContext(MathContext.DECIMAL64);
        // evaluate wraps a plain Java map and turns its Integer entry into a numeric value that
        // asMap can reach.
        EvaluationValue evaluated = EvaluationValue.evaluate(Map.of("n", 2), context);
        assertEquals(new BigDecimal(2), evaluated.asMap().get("n").asNumber());
    }

    @Test(expected = NumberFormatException.class)
    public void aSignBeforeTheHexPrefixIsNotANumber() {
        // A sign before the hex prefix is refused with NumberFormatException, so negative hex
        // literals do not parse.
        EvaluationValue.parseNumber("-0x1F", MathContext.DECIMAL64);
    }

    @Test
    public void conversionsFollowTheType() {
        EvaluationValue nullValue = EvaluationValue.nullValue;
        // nullValue answers null from each of these four accessors instead of throwing.
        assertNull(nullValue.asBoolean());
        assertNull(nullValue.asList());
        assertNull(nullValue.asMap());
        assertNull(nullValue.asNumber());
        assertEquals(List.of(), EvaluationValue.ofString("x").asList());
        // A string does not become a number by parsing its digits: "5" becomes zero, while "TRUE"
        // becomes one on the next check.
        assertEquals(BigDecimal.ZERO, EvaluationValue.ofString("5").asNumber());
        assertEquals(BigDecimal.ONE, EvaluationValue.ofString("TRUE").asNumber());
        // Zero with scale 2 still reads as false, so the boolean check goes by value and not by
        // representation.
        assertFalse(EvaluationValue.ofNumber(new BigDecimal("0.00")).asBoolean());
        // asString prints without an exponent, so 1E+3 comes out as "1000".
        assertEquals("1000", EvaluationValue.ofNumber(new BigDecimal("1E+3")).asString());
        // A duration takes whole milliseconds and drops the fraction, so 1500.9 gives 1500 ms.
        // Strings that cannot be read fall back to Duration.ZERO and Instant.EPOCH.
        assertEquals(Duration.ofMillis(1500), EvaluationValue.ofNumber(new BigDecimal("1500.9")).asDuration());
        assertEquals(Duration.ZERO, EvaluationValue.ofString("soon").asDuration());
        assertEquals(Instant.EPOCH, EvaluationValue.ofString("today").asInstant());
    }

    @Test
    public void comparesByTheReceiversTypeAndEqualsByValueAndType() {
        // The argument is converted to the receiver's type, so true becomes 1 and compares equal
        // to the number one.
        assertTrue(EvaluationValue.ofNumber(BigDecimal.ONE).compareTo(EvaluationValue.ofBoolean(true)) == 0);
        assertTrue(EvaluationValue.ofString("a").compareTo(EvaluationValue.ofString("b")) < 0);
        assertEquals(EvaluationValue.ofString("a"), EvaluationValue.ofString("a"));
        // equals also checks the type, so a string and a number are unequal here.
        assertNotEquals(EvaluationValue.ofString("1"), EvaluationValue.ofNumber(BigDecimal.ONE));
    }

    @Test(expected = NullPointerException.class)
    public void aNullValueCannotBeCompared() {
        // nullValue cannot be the receiver of compareTo; the call throws NullPointerException.
        EvaluationValue.nullValue.compareTo(EvaluationValue.ofString("a"));
    }

    @Test
    public void functionsRoundDownAndTakeTheCotangentOfDegrees() {
        RoundDownFunction floor = new RoundDownFunction();
        // RoundDownFunction rounds toward negative infinity: 2.7 gives 2 and -2.3 gives -3, not
        // -2.
        assertEquals(new BigDecimal(2), floor.evaluate(environment, null, EvaluationValue.ofNumber(new BigDecimal("2.7"))).asNumber());
        assertEquals(new BigDecimal(-3), floor.evaluate(environment, null, EvaluationValue.ofNumber(new BigDecimal("-2.3"))).asNumber());
        // The argument is in degrees, and cot 45° is 1. The result is compared as a double within
        // 1e-12 because the decimal result is only close to 1.
        EvaluationValue cot = environment.evaluateFunction(new CotangentFunction(), null,
                EvaluationValue.ofNumber(new BigDecimal(45)));
        assertEquals(1.0, cot.asNumber().doubleValue(), 1e-12);
        // A zero argument is refused with an IllegalArgumentException whose message names the
        // parameter 'value'.
        Exception zero = assertThrows(IllegalArgumentException.class,
                () -> environment.evaluateFunction(new CotangentFunction(), null,
                        EvaluationValue.ofNumber(BigDecimal.ZERO)));
        assertEquals("Parameter 'value' must not be zero", zero.getMessage());
    }
}
