/*
 * Declares a badge repository type with no members of its own.
 */
package app.launcher;

public interface BadgeRepository {
}
