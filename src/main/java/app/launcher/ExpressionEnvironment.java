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
}
