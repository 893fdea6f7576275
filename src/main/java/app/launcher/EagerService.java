/*
 * Declares an empty service interface with no members to implement.
 */
package app.launcher;

public interface EagerService {
}
