/*
 * Both factory methods pass their arguments unchanged to one call, so either name gives the same
 * operation.
 */
package app.launcher;

/**
 * Makes the container's operations (StringResources.createWithCallback under other names).
 */
public abstract class OperationFactory extends StringResources {
    public static Operation create(OperationCallback operationCallback, OperationExecutor executor) {
        return createWithCallback(operationCallback, executor);
    }

    public static Operation createOperation(OperationCallback operationCallback, OperationExecutor executor) {
        return createWithCallback(operationCallback, executor);
    }

    /**
     * Joins with no separator: concat("a", "::", "b") gives "a::b", and a null argument becomes
     * "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
