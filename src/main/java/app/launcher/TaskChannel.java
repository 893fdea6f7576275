package app.launcher;

import java.util.ArrayDeque;

/**
 * A buffered channel of a task's elements: offered elements wait until polled; once closed it
 * takes no more, and polling it empty gives its {@link ClosedMarker}.
 */
public class TaskChannel {
    private final ArrayDeque<Object> elements = new ArrayDeque<>();
    private ClosedMarker closed;

    public synchronized boolean offer(Object element) {
        if (closed != null) {
            // Offers after close are refused, and the element is dropped rather than buffered.
            return false;
        }
        // ArrayDeque rejects null, so offering null throws NullPointerException.
        elements.add(element);
        return true;
    }

    /** Closes with the cause; cancel also drops the buffered elements. False when already closed. */
    public synchronized boolean close(Throwable cause, boolean cancel) {
        if (closed != null) {
            return false;
        }
        closed = new ClosedMarker(cause);
        if (cancel) {
            elements.clear();
        }
        return true;
    }

    /** The next buffered element, else the closed marker, else null. */
    public synchronized Object poll() {
        Object element = elements.poll();
        // Elements buffered before a non-cancelling close are still polled first. Null means empty
        // and open.
        return element != null ? element : closed;
    }
}
