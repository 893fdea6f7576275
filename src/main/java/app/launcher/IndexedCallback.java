package app.launcher;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback given a view; the index picks what it does. 2: opens the system's choice of home
 * app.
 */
public final class IndexedCallback implements Function1 {
    public final int index;
    public final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * The argument is cast to View; any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object view) {
        // NEW_TASK lets the activity start from any context, including one that is not an
        // activity.
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((View) view).getContext().startActivity(intent);
        // A Function1 has to return a value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
