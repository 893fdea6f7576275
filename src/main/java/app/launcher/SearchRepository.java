/*
 * Interface declaring no members, implemented by SearchRepositoryImpl.
 */
package app.launcher;

public interface SearchRepository {
}
