/*
 * Groups unrelated static helpers: mapping small int codes to names, string concatenation, paired
 * inserts into a LinkedHashMap, hash combining for ProcessEntry.hashCode, and thin wrappers that
 * submit or register objects. Map inserts happen in argument order, so the first key lands first
 * in iteration unless it was already present, which keeps its old position. None of the helpers
 * keeps state between calls.
 */
package app.launcher;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class StringResources {
    /**
     * Codes 1 to 4 come back unchanged. Any other value reaches "throw null", which raises
     * NullPointerException.
     */
    public static int fromCode(int code) {
        byte result;
        switch (code) {
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 4:
                result = 4;
                break;
            default:
                throw null;
        }

        return result;
    }

    /**
     * Stores the given Integer under the first key and the boxed value under the second, then
     * returns that boxed value rather than the argument.
     */
    public static java.lang.Integer putIntegerPair(int value, LinkedHashMap linkedHashMap, String firstIntegerKey, String secondIntegerKey, java.lang.Integer integer) {
        linkedHashMap.put(firstIntegerKey, integer);
        integer = Integer.valueOf(value);
        linkedHashMap.put(secondIntegerKey, integer);
        return integer;
    }

    /**
     * Unknown tokens, including 0 and 11, give the string "null", not a null reference.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Shifts by offset, scales, then adds base. Example: (5 - 1) * 2 + 10 = 18.
     */
    public static float scaledOffset(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * A null argument returns silently; any non-null value throws ClassCastException.
     */
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Values outside 1 to 6 give the text "null".
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    public static String jsonTokenDescription(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Adds the four strings to the sink in argument order.
     */
    public static void addAllStrings(StringSink sink, String first, String second, String third, String fourth) {
        sink.add(first);
        sink.add(second);
        sink.add(third);
        sink.add(fourth);
    }

    /**
     * Example: ("a=", 5, ";") gives "a=5;".
     */
    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void putIntegerAndInt(LinkedHashMap linkedHashMap, String integerKey, java.lang.Integer integer, int value, String intKey2) {
        linkedHashMap.put(integerKey, integer);
        linkedHashMap.put(intKey2, Integer.valueOf(value));
    }

    /**
     * Both ints are boxed; firstIntKey is inserted before secondIntKey.
     */
    public static void putIntPair(int value, LinkedHashMap linkedHashMap, String firstIntKey, int int2, String secondIntKey) {
        linkedHashMap.put(firstIntKey, Integer.valueOf(value));
        linkedHashMap.put(secondIntKey, Integer.valueOf(int2));
    }

    public static void logFormatted(String message, int value) {
        HttpRequestConfigurer.log(new StringBuilder(message).append(value).toString());
    }

    /**
     * ProcessEntry passes hash * 31 as seed and 31 as multiplier, chaining one field per call.
     * Overflow wraps silently. A null text throws NullPointerException.
     */
    public static int hashCombine(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    /**
     * The operation is handed to the executor before it is returned, so the caller gets an object
     * that has already been submitted.
     */
    public static Operation createWithCallback(OperationCallback operationCallback, OperationExecutor executor) {
        Operation operation = new Operation(operationCallback);
        executor.execute(operation);
        return operation;
    }

    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Only the first resource's text goes into the builder; the second is returned to the caller,
     * not appended.
     */
    public static CharSequence appendTextAndGet(Context context, int firstResId, DialogBuilder builder, int secondResId) {
        builder.append(context.getText(firstResId));
        return context.getText(secondResId);
    }

    /**
     * Adds a2, a3 and a4 to whatever IntCodes.toCode gives for code.
     */
    public static int sumOfFour(int code, int a2, int a3, int a4) {
        return IntCodes.toCode(code) + a2 + a3 + a4;
    }

    /**
     * Consumes one element, so it throws NoSuchElementException on an empty iterator and
     * NullPointerException on a null element. The exception is returned, not thrown.
     */
    public static ClassCastException classCastOf(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static void putIntAndInteger(int value, LinkedHashMap linkedHashMap, String intKey1, String integerKey, java.lang.Integer integer) {
        linkedHashMap.put(intKey1, Integer.valueOf(value));
        linkedHashMap.put(integerKey, integer);
    }

    /**
     * Registers the given request and returns a different, new request built from taskId.
     */
    public static TaskRequest createAndRegister(TaskRegistry registry, TaskRequest taskRequest, String taskId) {
        registry.register(taskRequest);
        return new TaskRequest(taskId);
    }

    /**
     * Returns the builder unfinished so callers can append more. Example: (3, 4, "[", ",", "]")
     * builds "[3,4]".
     */
    public static StringBuilder buildString(int int1, int int2, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(int1).append(middle).append(int2).append(suffix);
    }
}
