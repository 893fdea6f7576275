/*
 * A coroutine lambda that looks up a named permission through the package manager and returns
 * whether its declaring package equals the expected package name. invoke builds a fresh copy with
 * create, carrying over the context and storing the argument in scope, then runs invokeSuspend on
 * it with Unit. invokeSuspend does not suspend and returns its answer directly.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PermissionInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Checks whether the permission org.microg.gms.EXTENDED_ACCESS is declared by
 * the package com.google.android.gms.
 */
public final class PermissionCheckFlow extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /** Context used to query the package manager. */
    public final Context appContext;

    /** Argument passed to {@link #create}. */
    public Object scope;

    public PermissionCheckFlow(Context appContext,
                              Continuation continuation) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, continuation);
        this.appContext = appContext;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        PermissionCheckFlow flow =
                (PermissionCheckFlow) this.create((Continuation) continuationArg, scopeArg);

        return flow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation
    create(Continuation continuation, Object argument) {
        PermissionCheckFlow flow =
                new PermissionCheckFlow(this.appContext, continuation);
        flow.scope = argument;
        return flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any lookup is made.
        ResultKt.throwOnFailure(result);

        Context context = this.appContext;
        Object permissionInfo;
        try {
            permissionInfo = context.getPackageManager().getPermissionInfo("org.microg.gms.EXTENDED_ACCESS", 0);
        } catch (Throwable e) {
            // A lookup error, such as a permission that is not declared, is wrapped here and then
            // mapped to null below, so a failure reads the same as a mismatch.
            permissionInfo = new FailureResult(e);
        }
        if (permissionInfo instanceof FailureResult) {
            permissionInfo = null;
        }

        PermissionInfo info = (PermissionInfo) permissionInfo;
        // With no info, null is compared against the expected package name.
        return ValueUtils.areEqual(
                info != null ? info.packageName : null,
                "com.google.android.gms");
    }
}
