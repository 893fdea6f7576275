package app.launcher;

/**
 * What records are read and written within.
 */
public class CodecContext {
}
