package app.launcher;

/**
 * DialogBuilders under the name of its Kotlin file: one thing.
 */
public abstract class DialogBuilderKt extends DialogBuilders {
}
