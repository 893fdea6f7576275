package app.launcher;

/**
 * The bytes of records, opened as a stream.
 */
public class RecordBytes {
}
