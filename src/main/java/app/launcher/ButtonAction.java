package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button's click handler (ButtonHandler is the same thing). It keeps the arity and case
 * index it was built with; a click runs the callback it captured, if any, otherwise what its
 * case's button names: 2 ("Learn more") the article on Pro without Google services, 3 ("Help")
 * the help pages. Case 6 ("Read article" on restricted settings) names no article in the code, so
 * that button only closes the dialog.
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
        // A captured callback takes precedence, and then the dialog is never cast.
        if (target instanceof ActionCallback) {
            ((ActionCallback) target).run();
            return Unit.INSTANCE;
        }
        // Without a captured callback, the dialog has to be a DialogBuilder, or this cast throws.
        Context context = ((DialogBuilder) dialog).context;
        // Any other case, 6 included, does nothing here and leaves the dialog to close.
        switch (caseIndex) {
            case 2:
                // The null view is passed because these listeners are invoked directly, not from a
                // real click.
                new ClickActionListener(0, new ContextHolder(context)).onClick(null);
                break;
            case 3:
                new SectionClickListener(new HelpScreen(context), null, 2).onClick(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
