/*
 * Empty abstract base class that declares no members at all.
 */
package app.launcher;

public abstract class AbstractBase {
}
