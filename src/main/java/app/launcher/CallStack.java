package app.launcher;

/**
 * The place in an expression a function is called from.
 */
public class CallStack {
}
