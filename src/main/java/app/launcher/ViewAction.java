/*
 * A Kotlin suspend lambda of three arguments that passes its view argument to host.callback.attach
 * and returns Unit. invoke builds a fresh ViewAction with the same host and index, stores the view
 * in it, and runs invokeSuspend right away. The receiver argument is ignored.
 */
package app.launcher;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ViewAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the new copy before invokeSuspend reads it; on an instance built only by
     * the constructor it stays null.
     */
    public View view;
    // Selects which of the three identical lambda bodies this instance stands for.
    public final int index;
    public final LauncherHost host;

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                // Throws if obj is a failed Result; invoke passes Unit.INSTANCE, so this check
                // does not throw on that path.
                ResultKt.throwOnFailure(obj);
                this.host.callback.attach(this.view);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.host.callback.attach(this.view);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.host.callback.attach(this.view);
                return Unit.INSTANCE;
        }
    }

    public ViewAction(LauncherHost launcherHost, Continuation continuation, int index) {
        // 3 is the lambda's arity, matching Function3.
        super(3, continuation);
        this.index = index;
        this.host = launcherHost;
    }

    @Override
    public final Object invoke(Object receiver, Object view, Object continuation) {
        switch (this.index) {
            case 0:
                // The continuation argument becomes the new copy's continuation, and the result of
                // invokeSuspend is returned directly.
                ViewAction viewAction = new ViewAction(this.host, (Continuation) continuation, 0);
                viewAction.view = (View) view;
                return viewAction.invokeSuspend(Unit.INSTANCE);
            case 1:
                ViewAction viewAction2 = new ViewAction(this.host, (Continuation) continuation, 1);
                viewAction2.view = (View) view;
                return viewAction2.invokeSuspend(Unit.INSTANCE);
            default:
                ViewAction viewAction3 = new ViewAction(this.host, (Continuation) continuation, 2);
                viewAction3.view = (View) view;
                return viewAction3.invokeSuspend(Unit.INSTANCE);
        }
    }
}
