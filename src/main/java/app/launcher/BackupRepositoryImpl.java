/*
 * Implements BackupRepository, which declares no members, so it overrides nothing.
 */
package app.launcher;

public class BackupRepositoryImpl implements BackupRepository {
}
