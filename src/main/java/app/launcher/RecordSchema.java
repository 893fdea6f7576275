package app.launcher;

/**
 * The schema records follow.
 */
public class RecordSchema {
}
