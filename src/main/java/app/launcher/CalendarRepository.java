/*
 * Declares a calendar repository type with no members of its own.
 */
package app.launcher;

public interface CalendarRepository {
}
