package app.launcher;

/**
 * An invoker of the TaskGamma kind, in a family of its own.
 */
public class TaskEpsilon extends TaskGamma {
    public TaskEpsilon(int index) {
        // The index is kept by TaskGamma; this class adds nothing else.
        super(index);
    }
}
