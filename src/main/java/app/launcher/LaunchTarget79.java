/*
 * An empty class with no fields, methods or supertypes.
 */
package app.launcher;

public class LaunchTarget79 {
}
