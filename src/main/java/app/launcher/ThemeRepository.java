/*
 * An empty marker interface with no members; ThemeRepositoryImpl implements it.
 */
package app.launcher;

public interface ThemeRepository {
}
