package app.launcher;

import java.util.concurrent.CompletableFuture;

/**
 * The future a {@link FutureCompleter} completes, backed by its delegate.
 */
public final class CompleterFuture {
    /**
     * Each instance starts incomplete; FutureCompleter completes it.
     */
    public final CompletableFuture<Object> delegate = new CompletableFuture<>();
}
