/*
 * A coroutine body run as a two-step state machine keyed by label. The first run sets the text and
 * starts the fade without waiting for it, so the action runs while the fade plays. If the action
 * suspends, the body resumes at label 1, which only rethrows a failure before returning Unit.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that shows an item's text, fades its container in (300 ms) and then runs the
 * item's own suspend function on its icon view, finishing when that does.
 */
public final class ItemAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View container;
    public final Function2 action;
    public final View itemView;
    public final ImageView imageView;
    public final TextView textView;
    public final CharSequence text;
    /**
     * 0 before the first run and 1 once the action has been called; any other value is rejected.
     */
    public int label;

    public ItemAnimator(View container, Function2 action, View itemView, ImageView imageView, TextView textView, CharSequence text, Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.action = action;
        this.itemView = itemView;
        this.imageView = imageView;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each call builds a new instance bound to the completion, so every invocation starts its
        // own state machine at label 0.
        return new ItemAnimator(container, action, itemView, imageView, textView, text, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ItemAnimator) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                textView.setText(text);
                // Alpha is reset to 0 first, so the fade starts from invisible even if the
                // container was already showing.
                container.setAlpha(0f);
                container.animate().alpha(1f).setDuration(300).start();
                // Set before the call, so a resume after the action suspends enters case 1 instead
                // of repeating the setup.
                label = 1;
                if (action.invoke(imageView, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // Rethrows any exception the suspended action finished with.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
