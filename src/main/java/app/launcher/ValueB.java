package app.launcher;

/**
 * The second value of an {@link ObjectPair}.
 */
public class ValueB {
}
