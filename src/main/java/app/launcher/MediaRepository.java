/*
 * Media repository type with no members; MediaRepositoryImpl implements it.
 */
package app.launcher;

public interface MediaRepository {
}
