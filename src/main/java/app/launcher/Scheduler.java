package app.launcher;

/**
 * TaskScheduler under another name: one thing.
 */
public abstract class Scheduler extends TaskScheduler {
}
