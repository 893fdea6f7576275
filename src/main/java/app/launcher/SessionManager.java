/*
 * Class declaring no fields, methods or constructor of its own.
 */
package app.launcher;

public class SessionManager {
}
