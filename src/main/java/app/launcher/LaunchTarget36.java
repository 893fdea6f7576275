/*
 * Implements FolderRepository and declares no fields or methods of its own.
 */
package app.launcher;

public class LaunchTarget36 implements FolderRepository {
}
