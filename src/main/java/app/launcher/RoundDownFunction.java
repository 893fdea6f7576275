/*
 * Expression function that rounds its single "value" argument down to a whole number.
 */
package app.launcher;

import java.math.RoundingMode;

@FunctionArgument(name = "value")
public class RoundDownFunction extends ExpressionFunction {
    @Override
    public EvaluationValue evaluate(
            ExpressionEnvironment environment,
            CallStack callStack,
            EvaluationValue... values
    ) {
        EvaluationValue value = values[0];
        // FLOOR rounds toward negative infinity: 2.7 becomes 2 and -2.3 becomes -3.
        return environment.numberValue(
                value.asNumber().setScale(0, RoundingMode.FLOOR));
    }
}
