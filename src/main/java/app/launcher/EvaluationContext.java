package app.launcher;

import java.math.MathContext;

/**
 * Settings values are evaluated under: the precision numbers are rounded to and the evaluator
 * that turns plain objects into values.
 */
public class EvaluationContext {
    /**
     * Final: a context keeps one precision for its whole life.
     */
    private final MathContext mathContext;
    /**
     * Each context builds its own evaluator; none is shared.
     */
    private final ValueEvaluator evaluator = new ValueEvaluator();

    public EvaluationContext(MathContext mathContext) {
        this.mathContext = mathContext;
    }

    public MathContext getMathContext() {
        return mathContext;
    }

    public ValueEvaluator getEvaluator() {
        return evaluator;
    }
}
