/*
 * Expression function returning the cotangent of its one argument, taken in degrees. The
 * annotation names that argument "value" and flags it nonZero.
 */
package app.launcher;

@FunctionArgument(name = "value", nonZero = true)
public class CotangentFunction extends ExpressionFunction
{
    @Override
    public EvaluationValue evaluate(ExpressionEnvironment evaluator, CallStack reference, EvaluationValue... parameters)
    {
        // cot(x) = 1 / tan(x), with x given in degrees
        return evaluator.fromDouble(1.0 / Math.tan(Math.toRadians(parameters[0].asNumber().doubleValue())));
    }
}
