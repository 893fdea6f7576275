/*
 * Implements CalendarRepository and declares no fields or methods of its own.
 */
package app.launcher;

public class LaunchTarget39 implements CalendarRepository {
}
