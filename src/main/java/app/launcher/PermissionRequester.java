/*
 * Coroutine body that asks for the notification permission once, without suspending. create copies
 * it for a new completion, invoke runs the copy, and invokeSuspend makes the request through the
 * presenter's activity and returns Unit. The outcome is not awaited here.
 */
package app.launcher;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that asks for the notification permission from the presenter's activity, under the
 * request's code.
 */
public final class PermissionRequester extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Presenter presenter;
    public final Request request;

    public PermissionRequester(Presenter presenter, Request request, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new PermissionRequester(presenter, request, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PermissionRequester) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The presenter's payload must sit in an Activity context; any other context makes this
        // cast throw ClassCastException.
        Activity activity = (Activity) presenter.payload.getContext();
        // Android reports the user's answer to the activity's onRequestPermissionsResult with this
        // same code, which is how the reply is matched to the request.
        activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, request.code);
        return Unit.INSTANCE;
    }
}
