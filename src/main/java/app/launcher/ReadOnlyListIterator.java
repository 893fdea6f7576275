package app.launcher;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks a List in both directions without allowing changes; add and set throw
 * UnsupportedOperationException. The cursor is a single index that sits between elements.
 */
public final class ReadOnlyListIterator extends ListBase implements ListIterator {
    public final int size;
    public int index;
    public final List list;

    /**
     * Starting index may equal the size, which leaves the cursor after the last element. For a
     * three-element list, index 3 is allowed and index 4 throws IndexOutOfBoundsException.
     */
    public ReadOnlyListIterator(List list, int index) {
        super(2);
        int size = list.size();
        if (index >= 0 && index <= size) {
            // Size is captured once, so elements added to the list later lie beyond hasNext's
            // bound.
            this.size = size;
            this.index = index;
            this.list = list;
        } else {
            throw new IndexOutOfBoundsException(FlowBuilder.boundsMessage("index", index, size));
        }
    }

    public final Object getElement(int position) {
        return this.list.get(position);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        if (this.index < this.size) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean hasPrevious() {
        boolean result;
        if (this.index > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Reads at the current index, then advances. From index 0 it returns element 0 and
            // leaves index 1.
            return this.getElement(this.index++);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Steps back before reading, so from index 3 on a three-element list it returns
            // element 2 and leaves index 2.
            return this.getElement(--this.index);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, matching ListIterator's convention.
        return this.index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
