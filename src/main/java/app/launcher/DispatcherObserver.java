/*
 * Hooks a back-press dispatcher to the activity's back-invoked dispatcher when a lifecycle event
 * arrives.
 */
package app.launcher;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Kind 0: once the activity is created, its back-press dispatcher takes the activity's
 * back-invoked dispatcher (API 33+).
 */
public final class DispatcherObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;
    public final BaseActivity activity;

    public DispatcherObserver(OnBackPressedDispatcher dispatcher, int kind, BaseActivity activity) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Other kinds and every other lifecycle event do nothing.
        if (kind == 0 && event == Lifecycle.Event.ON_CREATE) {
            // This runs on each ON_CREATE the observer receives, not only the first.
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
