/*
 * A concrete class with no fields or methods beyond Object's.
 */
package app.launcher;

public class ClockProvider {
}
