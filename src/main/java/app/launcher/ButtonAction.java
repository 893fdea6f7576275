package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button's click handler (ButtonHandler is the same thing). It keeps the arity and case
 * index it was built with; a click runs the callback it captured, if any.
 */
public final class ButtonAction implements Function1<Object, Unit> {
    public final int arity;
    public final int caseIndex;
    public final Object target;

    public ButtonAction(int arity, int caseIndex, Object target) {
        this.arity = arity;
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public Unit invoke(Object dialog) {
        if (target instanceof ActionCallback) {
            ((ActionCallback) target).run();
        }
        return Unit.INSTANCE;
    }
}
