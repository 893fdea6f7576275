/*
 * Returns a class's runtime name from Class.getName, so nested classes appear with a '$'.
 */
package app.launcher;

public abstract class TypeNames {
    public static String fullName(Class type) {
        return type.getName();
    }
}
