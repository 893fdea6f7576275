/*
 * Implements SearchRepository without adding any fields or methods.
 */
package app.launcher;

public class SearchRepositoryImpl implements SearchRepository {
}
