/*
 * Wraps one value from expression evaluation together with a DataType tag. The factory methods
 * pair each Java type with its tag, and the as* methods convert between tags, returning fixed
 * fallbacks instead of throwing for most mismatches. Boolean results reuse the shared trueValue
 * and falseValue constants. compareTo picks one conversion from the receiver's tag and applies it
 * to both sides. Lombok derives equality and the string form from value and dataType.
 */
package app.launcher;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public final class EvaluationValue implements Comparable<EvaluationValue> {

    /**
     * Shared instance for the NULL tag; asNumber, asString, asBoolean, asList and asMap all return
     * null for it.
     */
    public static final EvaluationValue nullValue = new EvaluationValue(null, DataType.NULL);

    public static final EvaluationValue falseValue = new EvaluationValue(Boolean.FALSE, DataType.BOOLEAN);
    /**
     * Typed null constants so that asBoolean, asList and asMap can return null for NULL values.
     */
    private static final Boolean nullBoolean = null;
    public static final EvaluationValue trueValue = new EvaluationValue(Boolean.TRUE, DataType.BOOLEAN);
    private static final List<EvaluationValue> nullList = null;
    private static final Map<String, EvaluationValue> nullMap = null;

    /**
     * Private, so tags are set only through the factories; the pairing of value and dataType is
     * not checked here.
     */
    private EvaluationValue(Object value, DataType dataType) {
        this.dataType = dataType;
        this.value = value;
    }

    public static EvaluationValue ofExpressionNode(ExpressionNode expressionNode) {
        return new EvaluationValue(expressionNode, DataType.EXPRESSION_NODE);
    }

    public static EvaluationValue ofNumber(BigDecimal value) {
        return new EvaluationValue(value, DataType.NUMBER);
    }

    public static EvaluationValue ofBinary(Object value) {
        return new EvaluationValue(value, DataType.BINARY);
    }

    /**
     * Accepts decimal text or a 0x/0X hex prefix. Hex digits go through BigInteger in base 16, so
     * "0x1F" gives 31, and the result is then rounded to mathContext. Malformed text throws
     * NumberFormatException from the parser.
     */
    public static EvaluationValue parseNumber(String text, MathContext mathContext) {
        BigDecimal value;
        if (text.startsWith("0x") || text.startsWith("0X")) {
            text = text.substring(2);
            value = new BigDecimal(new BigInteger(text, 16), mathContext);
        } else {
            value = new BigDecimal(text, mathContext);
        }
        return ofNumber(value);
    }

    public static EvaluationValue ofString(String value) {
        return new EvaluationValue(value, DataType.STRING);
    }

    @Deprecated(forRemoval = true, since = "3.3.0")
    public static EvaluationValue ofNull() {
        return nullValue;
    }

    public static EvaluationValue ofStructure(Map<?, ?> value) {
        return new EvaluationValue(value, DataType.STRUCTURE);
    }

    /**
     * Delegates to the evaluator held by the context, which decides the resulting data type.
     */
    public static EvaluationValue evaluate(Object value, EvaluationContext context) {
        return context.getEvaluator().evaluate(value, context);
    }

    public static EvaluationValue ofArray(List<?> value) {
        return new EvaluationValue(value, DataType.ARRAY);
    }

    @Deprecated(forRemoval = true, since = "3.3.0")
    public EvaluationValue(Object value, EvaluationContext evaluationContext) {
        EvaluationValue evaluationValue = evaluationContext.getEvaluator().evaluate(value, evaluationContext);
        this.dataType = evaluationValue.getDataType();
        this.value = evaluationValue.getValue();
    }

    public static EvaluationValue ofDuration(Duration value) {
        return new EvaluationValue(value, DataType.DURATION);
    }

    public boolean isDuration() {
        return getDataType() == DataType.DURATION;
    }

    /**
     * STRING goes through Boolean.parseBoolean, so "true" in any case gives 1 and every other
     * string, even "5", gives 0. Types without a branch, such as DATE_TIME, give 0.
     */
    public BigDecimal asNumber() {
        switch (getDataType()) {
            case NUMBER:
                return (BigDecimal) this.value;
            case BOOLEAN:
                return Boolean.TRUE.equals(this.value) ? BigDecimal.ONE : BigDecimal.ZERO;
            case STRING:
                return Boolean.parseBoolean((String) this.value) ? BigDecimal.ONE : BigDecimal.ZERO;
            case NULL:
                return null;
            default:
                return BigDecimal.ZERO;
        }
    }

    /**
     * A null argument maps to falseValue, not nullValue, and the result is always one of the two
     * shared constants.
     */
    public static EvaluationValue ofBoolean(Boolean value) {
        if (value == null || !value.booleanValue()) {
            return falseValue;
        } else {
            return trueValue;
        }
    }

    public static EvaluationValue ofDateTime(Instant value) {
        return new EvaluationValue(value, DataType.DATE_TIME);
    }

    public boolean isBoolean() {
        return getDataType() == DataType.BOOLEAN;
    }

    /**
     * NUMBER is true for any nonzero value, so 0.00 is false and -3 is true. STRING is true only
     * for "true", ignoring case.
     */
    public Boolean asBoolean() {
        switch (getDataType()) {
            case STRING:
                return Boolean.parseBoolean((String) this.value);
            case NUMBER:
                BigDecimal number = asNumber();
                return number.compareTo(BigDecimal.ZERO) != 0;
            case BOOLEAN:
                return (Boolean) this.value;
            case NULL:
                return nullBoolean;
            default:
                return Boolean.FALSE;
        }
    }

    public boolean isArray() {
        return getDataType() == DataType.ARRAY;
    }

    /**
     * The stored list is returned as is, not copied. Any non-array, non-null value gives an empty
     * immutable list.
     */
    public List<EvaluationValue> asList() {
        if (isArray()) {
            return (List<EvaluationValue>) this.value;
        } else if (isNull()) {
            return nullList;
        } else {
            return Collections.emptyList();
        }
    }

    public boolean isExpressionNode() {
        return getDataType() == DataType.EXPRESSION_NODE;
    }

    public ExpressionNode asExpressionNode() {
        return isExpressionNode() ? (ExpressionNode) getValue() : null;
    }

    public boolean isNumber() {
        return getDataType() == DataType.NUMBER;
    }

    public boolean isStructure() {
        return getDataType() == DataType.STRUCTURE;
    }

    /**
     * The stored map is returned as is. Any non-structure, non-null value gives an empty immutable
     * map.
     */
    public Map<String, EvaluationValue> asMap() {
        if (isStructure()) {
            return (Map<String, EvaluationValue>) this.value;
        } else if (isNull()) {
            return nullMap;
        } else {
            return Collections.emptyMap();
        }
    }

    public boolean isString() {
        return getDataType() == DataType.STRING;
    }

    /**
     * NUMBER uses toPlainString, so 1E+3 prints as "1000" rather than in exponent form. Other
     * types use the stored object's toString.
     */
    public String asString() {
        switch (getDataType()) {
            case NULL:
                return null;
            case NUMBER:
                return ((BigDecimal) this.value).toPlainString();
            default:
                return this.value.toString();
        }
    }

    public boolean isBinary() {
        return getDataType() == DataType.BINARY;
    }

    public boolean isDateTime() {
        return getDataType() == DataType.DATE_TIME;
    }

    public boolean isNull() {
        return getDataType() == DataType.NULL;
    }

    /**
     * Strings must be ISO-8601 durations such as "PT1.5S". Numbers count milliseconds, with any
     * fraction dropped by longValue, so 1500.9 gives 1500 ms. Parse failures and all other types
     * give Duration.ZERO.
     */
    public Duration asDuration() {
        try {
            switch (getDataType()) {
                case STRING:
                    return Duration.parse((String) this.value);
                case NUMBER:
                    return Duration.ofMillis(asNumber().longValue());
                case DURATION:
                    return (Duration) this.value;
                default:
                    return Duration.ZERO;
            }
        } catch (DateTimeException dateTimeParseException) {
            return Duration.ZERO;
        }
    }

    /**
     * Strings must be ISO-8601 instants, and numbers count milliseconds since the epoch. Parse
     * failures and all other types give Instant.EPOCH.
     */
    public Instant asInstant() {
        try {
            switch (getDataType()) {
                case STRING:
                    return Instant.parse((String) this.value);
                case NUMBER:
                    return Instant.ofEpochMilli(asNumber().longValue());
                case DATE_TIME:
                    return (Instant) this.value;
                default:
                    return Instant.EPOCH;
            }
        } catch (DateTimeException dateTimeParseException) {
            return Instant.EPOCH;
        }
    }

    /**
     * The receiver's tag decides the conversion for both sides, so a NUMBER compared with the
     * STRING "true" is compared against 1. A NULL receiver throws, and any tag without a branch
     * compares asString text.
     */
    @Override
    public int compareTo(EvaluationValue evaluationValue) {
        switch (getDataType()) {
            case NUMBER:
                return asNumber().compareTo(evaluationValue.asNumber());
            case BOOLEAN:
                return asBoolean().compareTo(evaluationValue.asBoolean());
            case DATE_TIME:
                return asInstant().compareTo(evaluationValue.asInstant());
            case DURATION:
                return asDuration().compareTo(evaluationValue.asDuration());
            case NULL:
                throw new NullPointerException("Can not compare a null value");
            default:
                return asString().compareTo(evaluationValue.asString());
        }
    }

    public enum DataType {
        STRING,
        NUMBER,
        BOOLEAN,
        DATE_TIME,
        DURATION,
        ARRAY,
        STRUCTURE,
        EXPRESSION_NODE,
        NULL,
        BINARY
    }

    @Getter
    private final Object value;

    @Getter
    private final DataType dataType;

}
