/*
 * Empty class with no fields, methods or declared constructor.
 */
package app.launcher;

public class Step20 {
}
