package app.launcher;

/**
 * StringResources under another name: one thing.
 */
public abstract class WorkUtils extends StringResources {
}
