package app.launcher;

/**
 * Completes the future it was handed out with, once: a value, an exception or a cancel; after
 * completing it lets go of the future.
 */
public final class FutureCompleter {
    public Object value;
    public CompleterFuture future;
    public Object cancellation;
    public boolean cancelled;

    public FutureCompleter(CompleterFuture future, Object value) {
        this.future = future;
        this.value = value;
    }

    public boolean set(Object result) {
        CompleterFuture current = future;
        // A null future means completion already happened, so later calls return false.
        boolean done = current != null && current.delegate.complete(result);
        if (done) {
            // References are dropped only after a successful completion; a call that loses leaves
            // the state as it was.
            clear();
        }
        return done;
    }

    public boolean setException(Throwable error) {
        CompleterFuture current = future;
        boolean done = current != null && current.delegate.completeExceptionally(error);
        if (done) {
            clear();
        }
        return done;
    }

    private void clear() {
        value = null;
        future = null;
        cancellation = null;
    }
}
