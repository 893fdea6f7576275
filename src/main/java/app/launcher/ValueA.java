package app.launcher;

/**
 * The first value of an {@link ObjectPair}.
 */
public class ValueA {
}
