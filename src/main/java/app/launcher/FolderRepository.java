/*
 * An interface that declares no methods.
 */
package app.launcher;

public interface FolderRepository {
}
