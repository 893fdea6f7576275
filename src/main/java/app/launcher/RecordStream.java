package app.launcher;

/**
 * The stream records are written to.
 */
public class RecordStream {
}
