/*
 * Provides four activity services from one Function0, choosing by mode on each invoke call. Mode 0
 * builds a SavedStateViewModelFactory from the activity's application and intent extras. Mode 1
 * calls reportFullyDrawn and returns Unit. Mode 2 builds a FullyDrawnReporter whose callback is a
 * fresh mode-1 delegate, so the two modes are designed to be used together. Any other mode builds
 * an OnBackPressedDispatcher and, on Android 13 and later, ties it to the activity lifecycle.
 */
package app.launcher;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityDelegate extends Lambda implements Function0 {

    public final int mode;
    public final BaseActivity activity;

    public ActivityDelegate(BaseActivity activity, int mode) {
        // The arity passed to Lambda is 0, matching the no-argument invoke of Function0.
        super(0);
        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                BaseActivity activity = this.activity;
                Application application = activity.getApplication();
                // A missing intent gives null extras, so the factory starts without default
                // saved-state values.
                Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
                return new SavedStateViewModelFactory(application, activity, extras);
            case 1:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                BaseActivity activity2 = this.activity;
                // The reporter runs on the main executor, and its callback is a mode-1 delegate,
                // so reporting finishes by calling reportFullyDrawn on the same activity.
                return new FullyDrawnReporter(activity2.getMainExecutor(), new ActivityDelegate(activity2, 1));
            default:
                BaseActivity activity3 = this.activity;
                // The fallback runnable handed to the dispatcher is an ActivityTask built in its
                // mode 1.
                ActivityTask fallback = new ActivityTask(activity3, 1);
                OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(fallback);
                // Below Android 13 the dispatcher is returned without any lifecycle observer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The dispatcher must be attached on the main thread
                    if (ValueUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        DispatcherObserver observer = new DispatcherObserver(backDispatcher, 0, activity3);
                        activity3.getLifecycle().addObserver(observer);
                    } else {
                        // Off the main thread, the registration is posted to the main looper as a
                        // mode-3 MainThreadTask, so it may run after this method has returned the
                        // dispatcher.
                        new Handler(Looper.getMainLooper()).post(new MainThreadTask(activity3, 3, backDispatcher));
                    }
                }
                return backDispatcher;
        }
    }
}
