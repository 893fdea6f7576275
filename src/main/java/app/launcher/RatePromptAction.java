/*
 * Coroutine step that, given an activity, opens the Play Core dialog wrapper to show a rating
 * prompt and records when the prompt was requested. invoke builds a fresh copy through create,
 * which stores the activity in result, then runs invokeSuspend straight away. invokeSuspend reads
 * the manager and prompt info, launches the wrapper activity unless the info says there is no
 * dialog, then stamps the current time into preferences and logs an analytics event.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RatePromptAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the activity passed to create; invokeSuspend casts it back to BaseActivity.
     */
    public Object result;
    public final LauncherState launcherState;
    public final RatePromptInfoSource promptSource;

    public RatePromptAction(LauncherState launcherState, RatePromptInfoSource promptSource, Continuation continuation) {
        super(2, continuation);
        this.launcherState = launcherState;
        this.promptSource = promptSource;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        BaseActivity activity = (BaseActivity) obj;
        RatePromptAction ratePromptAction = (RatePromptAction) create(
                (Continuation) completion, activity);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is discarded; invoke always returns Unit.
        ratePromptAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        RatePromptAction action = new RatePromptAction(this.launcherState, this.promptSource, continuation);
        action.result = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final Activity activity = (BaseActivity) result;

        LauncherState launcher = launcherState;
        // The lazily created manager is used here only for its handler.
        RatePromptManager manager = (RatePromptManager) ((Lazy) launcher.ratePromptManager).getValue();
        RatePromptInfoImpl infoImpl = (RatePromptInfoImpl) promptSource.get();
        if (infoImpl.noDialog) {
            // Nothing to show; the request completes right away.
            Tasks.forResult(null);
        } else {
            // The wrapper receives the confirmation intent, the decor view's current system UI
            // visibility flags, and a receiver built from the manager's handler and a new
            // completion source.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", infoImpl.confirmationIntent);
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource resultReceiver = new TaskCompletionSource();
            Handler handler = manager.handler;
            intent.putExtra("result_receiver", new PromptResultReceiver(1, handler, resultReceiver));
            activity.startActivity(intent);
        }

        // The timestamp and event are written whether or not a dialog was launched.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = launcher.preferences.edit();
        edit.putLong("bitpit.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTimeMillis);
        edit.apply();

        AnalyticsTracker.logEvent(launcher.analytics, "rate_prompt_requested");
        return Unit.INSTANCE;
    }
}
