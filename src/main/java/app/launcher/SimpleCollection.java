package app.launcher;

import java.util.AbstractCollection;

/**
 * A plain collection, read through its iterator and size.
 */
public abstract class SimpleCollection<E> extends AbstractCollection<E> {
}
