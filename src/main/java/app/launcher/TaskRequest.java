package app.launcher;

/**
 * A request to run the task with the given id.
 */
public class TaskRequest {
    /**
     * The id alone names the task; no arguments travel with the request.
     */
    public final String taskId;

    public TaskRequest(String taskId) {
        this.taskId = taskId;
    }
}
