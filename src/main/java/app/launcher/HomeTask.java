package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The home screen's task: refreshing it restarts its scope.
 */
public final class HomeTask extends ScopedTask {
    /** The home screen's floating action button, once attached. */
    public FloatingActionButton button;

    public HomeTask(TaskDependencies scope) {
        // No ids and 0 as the last argument.
        super(scope, SurveyRepository.HOME, new int[0], 0);
    }

    @Override
    public void onButtonAttached(FloatingActionButton button) {
        // Null before the first attach; a later attach replaces it.
        this.button = button;
    }

    @Override
    public void refresh() {
        // Refreshing restarts the scope rather than reloading anything itself.
        restartScope();
    }
}
