/*
 * Implements ThemeRepository; neither type declares members, so instances hold no state.
 */
package app.launcher;

public class ThemeRepositoryImpl implements ThemeRepository {
}
