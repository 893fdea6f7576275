package app.launcher;

/**
 * One element of an {@link IndexedPair}.
 */
public class PairElement {
}
