/*
 * Declares a contact repository type with no members of its own.
 */
package app.launcher;

public interface ContactRepository {
}
