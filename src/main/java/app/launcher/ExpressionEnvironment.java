package app.launcher;

import java.math.BigDecimal;

/**
 * What an expression is evaluated in: functions turn their results into values through it.
 */
public class ExpressionEnvironment {
    public final EvaluationContext context;

    public ExpressionEnvironment(EvaluationContext context) {
        this.context = context;
    }

    public EvaluationValue numberValue(BigDecimal value) {
        return context.getEvaluator().evaluate(value, context);
    }

    public EvaluationValue fromDouble(double value) {
        return context.getEvaluator().evaluate(value, context);
    }

    /**
     * Hands the values to the function; a zero for the argument its FunctionArgument marks nonZero
     * fails first, with an error that names the argument.
     */
    public EvaluationValue evaluateFunction(ExpressionFunction function, CallStack callStack,
            EvaluationValue... values) {
        // Read from the function's class, so one annotation covers every call of that function.
        FunctionArgument argument = function.getClass().getAnnotation(FunctionArgument.class);
        // Only values[0] is checked. signum, not equals, so 0.00 counts as zero too. With no
        // values, values[0] throws ArrayIndexOutOfBoundsException.
        if (argument != null && argument.nonZero() && values[0].asNumber().signum() == 0) {
            throw new IllegalArgumentException(
                    "Parameter '" + argument.name() + "' must not be zero");
        }
        return function.evaluate(this, callStack, values);
    }
}
