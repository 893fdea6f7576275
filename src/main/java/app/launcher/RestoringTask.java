package app.launcher;

/**
 * A task that, while current, puts back the value the shared holder saved instead of its own.
 */
public abstract class RestoringTask extends ScopedTask {

    public RestoringTask(TaskDependencies scope, SurveyRepository state, int[] itemRefs, int flags) {
        // Adds nothing to construction; all four arguments go to ScopedTask unchanged.
        super(scope, state, itemRefs, flags);
    }
}
