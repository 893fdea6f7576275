package app.launcher;

/**
 * ClassRefs under another name: one thing.
 */
public abstract class TypeKeys extends ClassRefs {
}
