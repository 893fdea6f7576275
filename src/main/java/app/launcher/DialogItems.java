package app.launcher;

/**
 * DialogBuilders under another name: one thing.
 */
public abstract class DialogItems extends DialogBuilders {
}
