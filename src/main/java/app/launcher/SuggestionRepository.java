/*
 * Interface declaring no members.
 */
package app.launcher;

public interface SuggestionRepository {
}
