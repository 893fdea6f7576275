package app.launcher;

import android.util.Log;

/**
 * The log channels of a task host.
 */
public class TaskLogger {
    public final LogChannel errorLog;

    public TaskLogger(String tag) {
        // Only an error channel exists, and it uses the logger's tag.
        this.errorLog = new LogChannel(tag, Log.ERROR);
    }

    /** Writes messages with a value to the Android log at one priority. */
    public static final class LogChannel {
        public final String tag;
        public final int priority;

        public LogChannel(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public void log(String message, Object value) {
            // The message and value are joined with ": ", so "failed" and 3 give "failed: 3"; a
            // null value prints "null".
            Log.println(priority, tag, message + ": " + value);
        }
    }
}
