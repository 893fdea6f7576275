package app.launcher;

/**
 * The annotation marks the one argument as nonzero.
 */
@FunctionParam(name = "value", nonZero = true)
public class CotangentFunction extends BaseFunction
{
    @Override
    public ExpressionValue evaluate(MathExpression evaluator, ExpressionToken reference, ExpressionValue... parameters)
    {
        // cot(x) = 1 / tan(x), with x given in degrees
        return evaluator.fromDouble(1.0 / Math.tan(Math.toRadians(parameters[0].getNumber().doubleValue())));
    }
}
