/*
 * Converts any Java object to an EvaluationValue by testing its runtime type in a fixed order, so
 * the first matching branch wins; lists and maps are converted recursively with the same context,
 * and anything unmatched is wrapped as binary.
 */
package app.launcher;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a plain object into an {@link EvaluationValue} of the matching type; numbers are rounded
 * to the context's MathContext, lists and maps are converted element by element.
 */
public class ValueEvaluator {

    public EvaluationValue evaluate(Object value, EvaluationContext context) {
        if (value == null) {
            return EvaluationValue.nullValue;
        } else if (value instanceof EvaluationValue) {
            return (EvaluationValue) value;
        } else if (value instanceof BigDecimal) {
            // Comes before the Number branch because BigDecimal is a Number; it is rounded to the
            // context's precision, so 1.23456 at precision 3 with half-up rounding gives 1.23.
            return EvaluationValue.ofNumber(((BigDecimal) value).round(context.getMathContext()));
        } else if (value instanceof Number) {
            // Parsed from the toString text, so a Double 0.1 stays 0.1 instead of its binary
            // expansion; the text of NaN or an infinity makes the BigDecimal constructor throw
            // NumberFormatException.
            return EvaluationValue.ofNumber(new BigDecimal(value.toString(), context.getMathContext()));
        } else if (value instanceof Boolean) {
            return EvaluationValue.ofBoolean((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            return EvaluationValue.ofString(value.toString());
        } else if (value instanceof Instant) {
            return EvaluationValue.ofDateTime((Instant) value);
        } else if (value instanceof Duration) {
            return EvaluationValue.ofDuration((Duration) value);
        } else if (value instanceof ExpressionNode) {
            return EvaluationValue.ofExpressionNode((ExpressionNode) value);
        } else if (value instanceof List) {
            List<EvaluationValue> elements = new ArrayList<>();
            for (Object element : (List<?>) value) {
                elements.add(evaluate(element, context));
            }
            return EvaluationValue.ofArray(elements);
        } else if (value instanceof Map) {
            Map<String, EvaluationValue> entries = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // String.valueOf turns a null key into "null"; keys with the same text, such as 1
                // and "1", collapse into one entry, and the later one wins.
                entries.put(String.valueOf(entry.getKey()), evaluate(entry.getValue(), context));
            }
            return EvaluationValue.ofStructure(entries);
        }
        return EvaluationValue.ofBinary(value);
    }
}
