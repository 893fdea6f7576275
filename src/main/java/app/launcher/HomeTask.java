package app.launcher;

/**
 * The home screen's task: refreshing it restarts its scope.
 */
public final class HomeTask extends ScopedTask {

    public HomeTask(TaskDependencies scope) {
        super(scope, SurveyRepository.HOME, new int[0], 0);
    }

    @Override
    public void refresh() {
        restartScope();
    }
}
