/*
 * Declares a backup repository type with no members of its own.
 */
package app.launcher;

public interface BackupRepository {
}
