package app.launcher;

/**
 * The tag a {@link TaggedValue} names.
 */
public class Tag {
}
