/*
 * Declares an empty repository interface with no members to implement.
 */
package app.launcher;

public interface DockRepository {
}
