package app.launcher;

/**
 * One record.
 */
public class RecordEntry {
}
