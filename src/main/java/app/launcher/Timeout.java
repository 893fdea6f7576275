/*
 * An empty class with no fields or methods, so instances hold no state.
 */
package app.launcher;

public class Timeout {
}
