/*
 * Coroutine body that shows a help header, with the shared ViewState's shown flag deciding how.
 * Once the flag is set, the header is put straight to full opacity. On the first run, the body
 * sets the flag and animates alpha up to 1 from its current value, over 300 ms with the given
 * interpolator.
 */
package app.launcher;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that fades a help header in the first time it is shown (300 ms, with the given
 * interpolator); a header shown before appears at once.
 */
public final class HeaderAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HelpItem item;
    public final TextView header;
    public final android.view.animation.Interpolator interpolator;
    public final ViewState state;

    public HeaderAnimator(HelpItem item, TextView header, android.view.animation.Interpolator interpolator, ViewState state, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.header = header;
        this.interpolator = interpolator;
        this.state = state;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new HeaderAnimator(item, header, interpolator, state, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((HeaderAnimator) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A header that was already shown jumps to full alpha, so showing it again does not replay
        // the fade.
        if (state.shown) {
            header.setAlpha(1f);
        } else {
            // The flag is set before the animation starts, so a second run during the fade takes
            // the instant path.
            state.shown = true;
            header.animate().alpha(1f).setInterpolator(interpolator).setDuration(300).start();
        }
        return Unit.INSTANCE;
    }
}
