/*
 * An empty class: it declares no fields or methods and has only the default constructor.
 */
package app.launcher;

public class UsageTracker {
}
