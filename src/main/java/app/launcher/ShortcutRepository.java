/*
 * Interface declaring no members, implemented by ShortcutRepositoryImpl.
 */
package app.launcher;

public interface ShortcutRepository {
}
