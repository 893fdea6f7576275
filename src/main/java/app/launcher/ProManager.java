/*
 * Declares an empty interface with no methods for implementers.
 */
package app.launcher;

public interface ProManager {
}
