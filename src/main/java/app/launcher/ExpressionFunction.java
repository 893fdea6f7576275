package app.launcher;

/**
 * A function of an expression, evaluated on the values of its arguments.
 */
public abstract class ExpressionFunction {
    /**
     * Gets the environment so results can be built with numberValue or fromDouble.
     */
    public abstract EvaluationValue evaluate(ExpressionEnvironment environment, CallStack callStack,
            EvaluationValue... values);
}
